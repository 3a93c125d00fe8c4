// Stand-in for the MdotM SDK's ad event listener (ad service, not rebuilt here).
package com.mdotm.android.listener;

import com.mdotm.android.nativeads.MdotMNativeAd;

import java.util.ArrayList;

public interface MdotMAdEventListener {
	void onReceiveInterstitialAd();

	void willShowInterstitial();

	void onRewardedVideoComplete(boolean completed, String reward);

	void onReceiveNativeAd(ArrayList<MdotMNativeAd> ads);

	void onNativeAdClick();

	void onLeaveApplicationFromInterstitial();

	void onInterstitialDismiss();

	void onInterstitialAdClick();

	void onFailedToReceiveNativeAd();

	void onFailedToReceiveInterstitialAd();

	void onDismissScreen();

	void didShowInterstitial();
}
