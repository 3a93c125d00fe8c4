// Stand-in for the Avocarrot SDK's interstitial listener (ad service, not rebuilt here): empty callback to override.
package com.avocarrot.androidsdk;

public class AvocarrotInterstitialListener {
	public void onAdLoaded() {}
}
