// Stand-in for the MobFox SDK's interstitial listener (ad service, not rebuilt here).
package com.mobfox.sdk.interstitialads;

public interface InterstitialAdListener {
	void onInterstitialShown(InterstitialAd ad);

	void onInterstitialLoaded(InterstitialAd ad);

	void onInterstitialFinished();

	void onInterstitialFailed(InterstitialAd ad, Exception e);

	void onInterstitialClosed(InterstitialAd ad);

	void onInterstitialClicked(InterstitialAd ad);
}
