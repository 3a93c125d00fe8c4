// Stand-in for the LanvaZa SDK's TSConfigHelper (ad service, not rebuilt here): the default
// configuration only.
package com.lanvaza.android.publisher;

class TSConfigHelper {
	static class Config {
		/** Seconds between retargeting pings. */
		int retargetingInterval = 300;
	}

	private static final Config config = new Config();

	static Config getConfig() {
		return config;
	}
}
