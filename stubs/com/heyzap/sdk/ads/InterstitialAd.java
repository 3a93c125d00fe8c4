// Stand-in for the Heyzap SDK's InterstitialAd (ad service, not rebuilt here): fetch answers onAvailable at once, display logs.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	private static HeyzapAds.OnStatusListener listener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		InterstitialAd.listener = listener;
	}

	public static void fetch() {
		if(listener != null)
			listener.onAvailable("default");
	}

	public static void display(Activity activity) {
		Log.i("stubs", "Heyzap interstitial shown: publisher id " + HeyzapAds.publisherId);
	}
}
