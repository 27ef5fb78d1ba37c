/*
 * Static helpers for other modules: one opens this app's store listing, with a web fallback, and
 * one gives a button colour backgrounds that change while it is pressed.
 */
package com.dk.indainmovie;

import android.graphics.drawable.StateListDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

public class kuler {
public static PackageManagerWrapper _packagemanager = null;

public static String  _process_globals() throws Exception{
_packagemanager = new PackageManagerWrapper();
return "";
}
public static String  _rateapp(BA _ba,String _packagename) throws Exception{
// The market: link is tried first. If starting it throws, the exception is saved on the BA and the
// Play web page for the same package opens instead; a failure there reaches the caller.
try { IntentWrapper marketIntent = new IntentWrapper();
marketIntent.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
Common.StartActivity(_ba,marketIntent.getObject());
 } 
       catch (Exception e) {
			_ba.setLastException(e);
IntentWrapper webIntent = new IntentWrapper();
webIntent.Initialize("android.intent.action.VIEW","http://play.google.com/store/apps/details?id="+_packagename);
Common.StartActivity(_ba,webIntent.getObject());
 };
return "";
}
// The button shows main's btn_color, and btn_pressed_color while pressed
public static String  _stylebutton(BA _ba,ConcreteViewWrapper _btn) throws Exception{
ColorDrawable normal = new ColorDrawable();
normal.Initialize(main._btn_color,10);
ColorDrawable pressed = new ColorDrawable();
pressed.Initialize(main._btn_pressed_color,10);
StateListDrawable states = new StateListDrawable();
// The pressed state goes first because a StateListDrawable takes the first matching entry, and the
// empty set matches every state.
states.addState(new int[]{android.R.attr.state_pressed},pressed.getObject());
states.addState(new int[]{},normal.getObject());
_btn.setBackground(states);
return "";
}
}
