// Stand-in for the AppLovin SDK's loaded ad (ad service, not rebuilt here): carries nothing.
package com.applovin.sdk;

public class AppLovinAd {
}
