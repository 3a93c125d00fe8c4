// Stand-in for the AdMob SDK's InterstitialAd (ad service, not rebuilt here): loads at once, show() logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if(listener != null)
			listener.onAdLoaded();
	}

	public void show() {
		Log.i("stubs", "AdMob interstitial shown: ad unit " + adUnitId);
	}
}
