// Stand-in for the Avocarrot SDK's interstitial (ad service, not rebuilt here): loadAd answers onAdLoaded at once, showAd logs.
package com.avocarrot.androidsdk;

import android.content.Context;
import android.util.Log;

public class AvocarrotInterstitial {
	private final String apiKey;
	private final String placementKey;
	private AvocarrotInterstitialListener listener;

	public AvocarrotInterstitial(Context context, String apiKey, String placementKey) {
		this.apiKey = apiKey;
		this.placementKey = placementKey;
	}

	public void setLogger(boolean enabled, String level) {}

	public void setSandbox(boolean sandbox) {}

	public void setListener(AvocarrotInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if(listener != null)
			listener.onAdLoaded();
	}

	public void showAd() {
		Log.i("stubs", "Avocarrot interstitial shown: api key " + apiKey + ", placement " + placementKey);
	}
}
