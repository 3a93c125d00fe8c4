// Stand-in for the Vungle SDK's VunglePub (ad service, not rebuilt here): once init is called the ad is playable at once, playAd() logs.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
	private static final VunglePub instance = new VunglePub();
	private static String applicationId;
	private final AdConfig globalAdConfig = new AdConfig();

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String applicationId) {
		VunglePub.applicationId = applicationId;
	}

	public AdConfig getGlobalAdConfig() {
		return globalAdConfig;
	}

	public void setEventListeners(EventListener listener) {
		if(applicationId != null)
			listener.onAdPlayableChanged(true);
	}

	public void playAd() {
		Log.i("stubs", "Vungle ad shown: application id " + applicationId);
	}
}
