// Stand-in for B4A's runtime (no registry serves it): a button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	public void Initialize(BA ba, String eventName) {
		setObject(new Button(ba.context));
		super.Initialize(ba, eventName);
	}
}
