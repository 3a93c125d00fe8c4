// Stand-in for the LoopMe SDK's interstitial (ad service, not rebuilt here): load answers onLoopMeInterstitialLoadSuccess at once, show logs.
package com.loopme;

import android.content.Context;
import android.util.Log;

/**
 * Real loads are asynchronous and can fail; here success arrives before load() returns, and show
 * never calls onLoopMeInterstitialShow or Hide.
 */
public class LoopMeInterstitial {
	private final String appKey;
	private Listener listener;

	public interface Listener {
		void onLoopMeInterstitialShow(LoopMeInterstitial interstitial);

		void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial interstitial);

		void onLoopMeInterstitialLoadFail(LoopMeInterstitial interstitial, LoopMeError error);

		void onLoopMeInterstitialLeaveApp(LoopMeInterstitial interstitial);

		void onLoopMeInterstitialHide(LoopMeInterstitial interstitial);

		void onLoopMeInterstitialExpired(LoopMeInterstitial interstitial);

		void onLoopMeInterstitialClicked(LoopMeInterstitial interstitial);

		void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial interstitial);
	}

	private LoopMeInterstitial(String appKey) {
		this.appKey = appKey;
	}

	public static LoopMeInterstitial getInstance(String appKey, Context context) {
		return new LoopMeInterstitial(appKey);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void load() {
		if(listener != null)
			listener.onLoopMeInterstitialLoadSuccess(this);
	}

	public void show() {
		Log.i("stubs", "LoopMe interstitial shown: app key " + appKey);
	}
}
