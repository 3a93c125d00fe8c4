// Stand-in for the LanvaZa SDK's LanvaZaInterstitialListener (ad service, not rebuilt here).
package com.lanvaza.android.publisher;

public interface LanvaZaInterstitialListener {
	void onInterstitialLoaded(LanvaZaInterstitial interstitialAd);
	void onInterstitialFailedToLoad(LanvaZaInterstitial interstitialAd, TSErrorCode errorCode);
	void onInterstitialShown(LanvaZaInterstitial interstitialAd);
	void onInterstitialDismissed(LanvaZaInterstitial interstitialAd);
}
