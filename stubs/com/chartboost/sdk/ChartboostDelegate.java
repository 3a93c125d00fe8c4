// Stand-in for the Chartboost SDK's delegate (ad service, not rebuilt here): the cache callbacks.
package com.chartboost.sdk;

public interface ChartboostDelegate {
	void didCacheInterstitial(String location);

	void didCacheMoreApps(String location);

	void didCacheRewardedVideo(String location);
}
