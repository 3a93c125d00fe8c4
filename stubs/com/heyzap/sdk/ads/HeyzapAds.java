// Stand-in for the Heyzap SDK entry point (ad service, not rebuilt here): start keeps the publisher id.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	static String publisherId;

	public interface OnStatusListener {
		void onShow(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onFailedToFetch(String tag);

		void onClick(String tag);

		void onAvailable(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public static void start(String publisherId, Activity activity, int flags) {
		HeyzapAds.publisherId = publisherId;
	}
}
