// Stand-in for the NativeX SDK's MonetizationManager (ad service, not rebuilt here): the session and fetch answer at once, showAd logs.
package com.nativex.monetization;

import android.app.Activity;
import android.util.Log;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;

public class MonetizationManager {
	private static String appId;

	public static void enableLogging(boolean enabled) {
	}

	public static void createSession(Activity activity, String appId, SessionListener listener) {
		MonetizationManager.appId = appId;
		listener.createSessionCompleted(true, false, null);
	}

	public static boolean isAdReady(String placement) {
		return false;
	}

	public static void fetchAd(Activity activity, String placement, OnAdEventV2 listener) {
		listener.onEvent(AdEvent.FETCHED, null, placement);
	}

	public static void showAd(Activity activity, String placement) {
		Log.i("stubs", "NativeX ad shown: app id " + appId + ", placement " + placement);
	}
}
