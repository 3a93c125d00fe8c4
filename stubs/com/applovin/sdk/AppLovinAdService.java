// Stand-in for the AppLovin SDK's ad service (ad service, not rebuilt here): loadNextAd answers adReceived at once.
package com.applovin.sdk;

public class AppLovinAdService {
	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
		if(listener != null)
			listener.adReceived(new AppLovinAd());
	}
}
