// Stand-in for the TapIt SDK's TapItInterstitialAd (ad service, not rebuilt here): loads at once, show() logs.
package com.tapit.advertising;

import android.util.Log;

/**
 * The real SDK loads asynchronously and can fail; here interstitialDidLoad runs inside load()
 * itself.
 */
public class TapItInterstitialAd {
	public interface TapItInterstitialAdListener {
		void interstitialDidLoad(TapItInterstitialAd interstitialAd);
		void interstitialDidFail(TapItInterstitialAd interstitialAd, String errorMessage);
		void interstitialDidClose(TapItInterstitialAd interstitialAd);
		void interstitialActionWillLeaveApplication(TapItInterstitialAd interstitialAd);
	}

	private final String zoneId;
	private TapItInterstitialAdListener listener;

	TapItInterstitialAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setListener(TapItInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		listener.interstitialDidLoad(this);
	}

	public void show() {
		Log.i("stubs", "TapIt interstitial shown: zone " + zoneId);
	}
}
