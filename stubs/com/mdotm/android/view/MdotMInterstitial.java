// Stand-in for the MdotM SDK's interstitial (ad service, not rebuilt here): loadInterstitial answers onReceiveInterstitialAd at once, showInterstitial logs.
package com.mdotm.android.view;

import android.content.Context;
import android.util.Log;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;

public class MdotMInterstitial {
	private String appKey;

	public MdotMInterstitial(Context context) {}

	public void loadInterstitial(MdotMAdEventListener listener, MdotMAdRequest request) {
		appKey = request.getAppKey();
		if(listener != null)
			listener.onReceiveInterstitialAd();
	}

	public void showInterstitial(Context context) {
		Log.i("stubs", "MdotM interstitial shown: app key " + appKey);
	}
}
