// Stand-in for the StartApp SDK's StartAppSDK (ad service, not rebuilt here): init keeps the app id.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
	static String appId;

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		StartAppSDK.appId = appId;
	}
}
