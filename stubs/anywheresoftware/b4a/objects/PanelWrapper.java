// Stand-in for B4A's runtime (no registry serves it): a panel, which holds views and loads layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * Wraps a BALayout: Initialize creates the layout before the base Initialize runs, and LoadLayout
 * inflates a res/layout resource, fills the activity's matching fields, then calls LS_general on
 * the generated designer script class.
 */
public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		super.Initialize(ba, eventName);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/**
	 * Adds the views of res/layout/name, sets each into the activity's field _tag with its tag_click,
	 * then runs the layout's designer script.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		Context context = ba.context;
		BALayout panel = getObject();
		int first = panel.getChildCount();
		LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), panel, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < panel.getChildCount(); i++) {
			View view = panel.getChildAt(i);
			String tag = (String) view.getTag();
			views.put(tag, new ViewWrapperAndAnchor(view));
			Field field = ba.activity.getClass().getField("_" + tag);
			AbsObjectWrapper<View> wrapper = (AbsObjectWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
			wrapper.setObject(view);
			field.set(ba.activity, wrapper);
			raiseClick(ba, view, tag);
		}
		ViewGroup.LayoutParams size = panel.getLayoutParams();
		Class.forName(BA.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, size.width, size.height, Common.Density);
	}
}
