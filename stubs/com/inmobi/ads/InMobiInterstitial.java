// Stand-in for the InMobi SDK's interstitial (ad service, not rebuilt here): load answers onAdLoadSucceeded at once (not onAdReceived), show logs.
package com.inmobi.ads;

import android.content.Context;
import android.util.Log;

import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

/**
 * The real SDK loads asynchronously and can fail; here the success callback runs before load()
 * returns, and show fires no display callbacks.
 */
public class InMobiInterstitial {
	private final long placementId;
	private final InterstitialAdListener2 listener;

	public interface InterstitialAdListener2 {
		void onAdLoadSucceeded(InMobiInterstitial ad);

		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

		void onAdDisplayed(InMobiInterstitial ad);

		void onAdDisplayFailed(InMobiInterstitial ad);

		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

		void onAdDismissed(InMobiInterstitial ad);

		void onUserLeftApplication(InMobiInterstitial ad);

		void onAdWillDisplay(InMobiInterstitial ad);

		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

		void onAdReceived(InMobiInterstitial ad);
	}

	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
		this.placementId = placementId;
		this.listener = listener;
	}

	public void load() {
		if(listener != null)
			listener.onAdLoadSucceeded(this);
	}

	public void show() {
		Log.i("stubs", "InMobi interstitial shown: account " + InMobiSdk.getAccountId() + ", placement " + placementId);
	}
}
