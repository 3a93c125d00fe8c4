// Stand-in for the LanvaZa SDK's LanvaZaInterstitial (ad service, not rebuilt here): it loads when
// created, reports to the listener that is set, and showAd logs. Being the SDK, it starts the
// retargeting helper.
package com.lanvaza.android.publisher;

import android.content.Context;
import android.util.Log;

public class LanvaZaInterstitial {
	private final String adUnitId;

	public LanvaZaInterstitial(Context context, String adUnitId, boolean testMode) {
		this.adUnitId = adUnitId;
		TSRetargetingHelper.startHelper(context);
	}

	public void setListener(LanvaZaInterstitialListener listener) {
		listener.onInterstitialLoaded(this);
	}

	public void showAd() {
		Log.i("stubs", "LanvaZa interstitial shown: ad unit " + adUnitId);
	}
}
