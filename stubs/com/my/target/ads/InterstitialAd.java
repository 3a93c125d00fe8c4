// Stand-in for the myTarget SDK's InterstitialAd (ad service, not rebuilt here): loads at once, show() logs.
package com.my.target.ads;

import android.content.Context;
import android.util.Log;

/**
 * The real SDK loads asynchronously and may call onNoAd; here onLoad runs inside load().
 */
public class InterstitialAd {
	public interface InterstitialAdListener {
		void onLoad(InterstitialAd ad);
		void onNoAd(String reason, InterstitialAd ad);
		void onDisplay(InterstitialAd ad);
		void onClick(InterstitialAd ad);
		void onDismiss(InterstitialAd ad);
		void onVideoCompleted(InterstitialAd ad);
	}

	private final int slotId;
	private InterstitialAdListener listener;

	public InterstitialAd(int slotId, Context context) {
		this.slotId = slotId;
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		listener.onLoad(this);
	}

	public void show() {
		Log.i("stubs", "myTarget interstitial shown: slot " + slotId);
	}
}
