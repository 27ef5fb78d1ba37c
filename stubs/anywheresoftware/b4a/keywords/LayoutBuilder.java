// Stand-in for B4A's runtime (no registry serves it): what the designer scripts call.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of the layout being loaded. */
	public static class ViewWrapperAndAnchor {
		public final View view;

		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Autoscale: positions, sizes and text sizes grow on parents larger than the 320x480 dip design
	 * size and shrink on smaller ones, by 1 + rate * ((width + height) / (320 + 480 dip) - 1).
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View parent = (View) v.view.getParent();
			double scale = 1 + scaleRate * ((parent.getLayoutParams().width + parent.getLayoutParams().height) / (800 * Common.Density) - 1);
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.view.getLayoutParams();
			lp.left *= scale;
			lp.top *= scale;
			lp.width *= scale;
			lp.height *= scale;
			v.view.setLayoutParams(lp);
			if (v.view instanceof TextView) {
				TextView text = (TextView) v.view;
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * scale));
			}
		}
	}
}
