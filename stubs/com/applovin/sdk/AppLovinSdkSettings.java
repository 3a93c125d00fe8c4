// Stand-in for the AppLovin SDK's settings (ad service, not rebuilt here): verbose logging is ignored.
package com.applovin.sdk;

public class AppLovinSdkSettings {
	public void setVerboseLogging(boolean verbose) {}
}
