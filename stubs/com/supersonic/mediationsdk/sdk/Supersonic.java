// Stand-in for the Supersonic SDK's mediation object (ad service, not rebuilt here): init and load answer at once, showInterstitial logs.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.util.Log;

public class Supersonic {
	private static String applicationKey;
	private InterstitialListener listener;

	public void onResume(Activity activity) {
	}

	public void setInterstitialListener(InterstitialListener listener) {
		this.listener = listener;
	}

	public void initInterstitial(Activity activity, String applicationKey, String userId) {
		Supersonic.applicationKey = applicationKey;
		listener.onInterstitialInitSuccess();
	}

	public void loadInterstitial() {
		listener.onInterstitialReady();
	}

	public void showInterstitial(String placementName) {
		Log.i("stubs", "Supersonic interstitial shown: application key " + applicationKey + ", placement " + placementName);
	}
}
