// Stand-in for the Appnext SDK's Interstitial (ad service, not rebuilt here): loadAd answers adLoaded at once, showAd logs.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
	private final String placementId;
	private OnAdLoaded onAdLoaded;

	public Interstitial(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
		this.onAdLoaded = onAdLoaded;
	}

	public void setBackButtonCanClose(boolean canClose) {}

	public void setMute(boolean mute) {}

	public void loadAd() {
		if(onAdLoaded != null)
			onAdLoaded.adLoaded();
	}

	public void showAd() {
		Log.i("stubs", "Appnext interstitial shown: placement " + placementId);
	}
}
