// Stand-in for the Chartboost SDK (ad service, not rebuilt here): cacheInterstitial answers didCacheInterstitial at once, showInterstitial logs.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost {
	private static String appId;
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.appId = appId;
	}

	public static void setLoggingLevel(CBLogging.Level level) {}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void onCreate(Activity activity) {}

	public static void onStart(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void setAutoCacheAds(boolean autoCache) {}

	/**
	 * Unlike Chartboost, which reports a cached interstitial only after fetching it, this calls
	 * the delegate before returning.
	 */
	public static void cacheInterstitial(String location) {
		if(delegate != null)
			delegate.didCacheInterstitial(location);
	}

	public static void showInterstitial(String location) {
		Log.i("stubs", "Chartboost interstitial shown: app id " + appId + ", location " + location);
	}
}
