// Stand-in for the Unity Ads SDK's UnityAds (ad service, not rebuilt here): initialize is ready at once, show() logs.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	public enum FinishState {
	}

	public enum UnityAdsError {
	}

	private static String gameId;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		UnityAds.gameId = gameId;
		listener.onUnityAdsReady("video");
	}

	public static void show(Activity activity) {
		Log.i("stubs", "Unity Ads shown: game id " + gameId);
	}
}
