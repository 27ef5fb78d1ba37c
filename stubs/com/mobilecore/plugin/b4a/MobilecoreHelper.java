// Plain stand-in for the mobileCore ad SDK's B4A plug-in, which is not rebuilt: every call runs and
// shows no ad.
package com.mobilecore.plugin.b4a;

import anywheresoftware.b4a.BA;

import java.util.List;

public class MobilecoreHelper {
	public static final String ALL_UNITS = "ALL_UNITS";
	public static final String LOG_PRODUCTION = "PRODUCTION";

	public void init(BA ba, String devHash, String logType, String eventName, List<?> adUnits) {
	}

	public void provideContentViewWithSlider() {
	}

	public void registerWidgetReceiver() {
	}

	public void refreshOffers() {
	}

	public void showInterstitial() {
	}

	public void showStickee() {
	}
}
