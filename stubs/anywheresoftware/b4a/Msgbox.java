// Stand-in for B4A's runtime (no registry serves it): keeps the open modal prompt, to dismiss it on pause.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visible;

	public static void dismiss(boolean dismissing) {
		isDismissing = dismissing;
		if (visible != null)
			visible.dismiss();
	}
}
