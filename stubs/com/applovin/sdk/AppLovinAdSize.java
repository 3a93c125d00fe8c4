// Stand-in for the AppLovin SDK's ad sizes (ad service, not rebuilt here): only the interstitial size.
package com.applovin.sdk;

public enum AppLovinAdSize {
	INTERSTITIAL
}
