/*
 * Adjusts layout sizing: a 0.3 scale rate is stored globally, then applied to the supplied views.
 */
package com.dk.indainmovie.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_first{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			// The rate is shared LayoutBuilder state, so it precedes scaleAll.
			LayoutBuilder.setScaleRate(0.3);
			
LayoutBuilder.scaleAll(views);
		
		}
}
