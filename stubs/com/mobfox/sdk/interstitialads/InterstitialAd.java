// Stand-in for the MobFox SDK's InterstitialAd (ad service, not rebuilt here): load answers onInterstitialLoaded at once, show logs.
package com.mobfox.sdk.interstitialads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String inventoryHash;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context) {}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void setInventoryHash(String inventoryHash) {
		this.inventoryHash = inventoryHash;
	}

	public void load() {
		if(listener != null)
			listener.onInterstitialLoaded(this);
	}

	public void show() {
		Log.i("stubs", "MobFox interstitial shown: inventory hash " + inventoryHash);
	}
}
