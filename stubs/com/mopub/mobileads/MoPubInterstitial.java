// Stand-in for the MoPub SDK's MoPubInterstitial (ad service, not rebuilt here): loads at once, show() logs.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

/**
 * Real MoPub loads asynchronously and may fail; here the loaded callback runs inside load().
 */
public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		listener.onInterstitialLoaded(this);
	}

	public void show() {
		Log.i("stubs", "MoPub interstitial shown: ad unit " + adUnitId);
	}
}
