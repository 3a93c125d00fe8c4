// Stand-in for the StartApp SDK's StartAppAd (ad service, not rebuilt here): loadAd receives at once, showAd() logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onReceiveAd(this);
	}

	public void showAd() {
		Log.i("stubs", "StartApp ad shown: app id " + StartAppSDK.appId);
	}
}
