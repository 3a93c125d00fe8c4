// Stand-in for the Supersonic SDK's SupersonicFactory (ad service, not rebuilt here): hands out one shared instance.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
	private static final Supersonic instance = new Supersonic();

	public static Supersonic getInstance() {
		return instance;
	}
}
