// Stand-in for B4A's runtime (no registry serves it): a wrapper of any kind of view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
