// Stand-in for the AppLovin SDK entry point (ad service, not rebuilt here): keeps the SDK key, hands out an ad service.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	private final String sdkKey;

	private AppLovinSdk(String sdkKey) {
		this.sdkKey = sdkKey;
	}

	public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
		return new AppLovinSdk(sdkKey);
	}

	public String getSdkKey() {
		return sdkKey;
	}

	public AppLovinAdService getAdService() {
		return new AppLovinAdService();
	}
}
