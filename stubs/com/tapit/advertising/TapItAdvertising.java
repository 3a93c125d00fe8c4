// Stand-in for the TapIt SDK's TapItAdvertising (ad service, not rebuilt here): hands out interstitials for a zone.
package com.tapit.advertising;

import android.content.Context;

public class TapItAdvertising {
	private static final TapItAdvertising instance = new TapItAdvertising();

	public static TapItAdvertising get() {
		return instance;
	}

	public TapItInterstitialAd getInterstitialAdForZone(Context context, String zoneId) {
		return new TapItInterstitialAd(zoneId);
	}
}
