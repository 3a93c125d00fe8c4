// Stand-in for the RevMob SDK's RevMobAdsListener (ad service, not rebuilt here).
package com.revmob;

public interface RevMobAdsListener {
	void onRevMobSessionStarted();
}
