package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the MobileCore ad SDK, which is not rebuilt here: it only logs what it was asked to
 * show.
 */
public class MobileCore {

	public enum LOG_TYPE {
		PRODUCTION
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
		Log.i("MobileCore", "init " + logType);
	}

	public static void showOfferWall(Activity activity, Object callback) {
		// Logs only; MobileCore displays an offer wall.
		Log.i("MobileCore", "showOfferWall");
	}
}
