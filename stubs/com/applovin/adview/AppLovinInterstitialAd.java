// Stand-in for the AppLovin SDK's interstitial view (ad service, not rebuilt here): showAndRender logs.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
	private final AppLovinSdk sdk;

	private AppLovinInterstitialAd(AppLovinSdk sdk) {
		this.sdk = sdk;
	}

	public static AppLovinInterstitialAd create(AppLovinSdk sdk, Context context) {
		return new AppLovinInterstitialAd(sdk);
	}

	public void showAndRender(AppLovinAd ad) {
		Log.i("stubs", "AppLovin interstitial shown: sdk key " + sdk.getSdkKey());
	}
}
