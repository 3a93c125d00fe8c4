// Stand-in for the Smaato SDK's Interstitial (ad service, not rebuilt here): asyncLoadNewBanner() is ready at once, show() logs.
package com.smaato.soma.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {
	private final AdSettings adSettings = new AdSettings();
	private InterstitialAdListener listener;

	public Interstitial(Context context) {
	}

	public AdSettings getAdSettings() {
		return adSettings;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void asyncLoadNewBanner() {
		listener.onReadyToShow();
	}

	public void show() {
		Log.i("stubs", "Smaato interstitial shown: publisher " + adSettings.publisherId + ", adspace " + adSettings.adspaceId);
	}
}
