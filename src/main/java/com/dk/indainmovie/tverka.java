/*
 * Reads the app's package name from the given BA's context.
 */
package com.dk.indainmovie;

import anywheresoftware.b4a.BA;

public class tverka {
public static String  _get_packagen(BA _ba) throws Exception{
return _ba.context.getPackageName();
}
public static String  _process_globals() throws Exception{
return "";
}
}
