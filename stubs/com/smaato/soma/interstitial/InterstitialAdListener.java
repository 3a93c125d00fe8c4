// Stand-in for the Smaato SDK's InterstitialAdListener (ad service, not rebuilt here).
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {
	void onReadyToShow();
	void onFailedToLoadAd();
	void onWillShow();
	void onWillOpenLandingPage();
	void onWillClose();
}
