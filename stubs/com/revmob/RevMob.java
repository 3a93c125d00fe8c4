// Stand-in for the RevMob SDK's RevMob (ad service, not rebuilt here): startWithListener starts the session at once.
package com.revmob;

import android.app.Activity;

public class RevMob {
	private static RevMob session;
	private static String mediaId;

	public static void startWithListener(Activity activity, RevMobAdsListener listener, String mediaId) {
		RevMob.mediaId = mediaId;
		session = new RevMob();
		listener.onRevMobSessionStarted();
	}

	public static RevMob session() {
		return session;
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen(mediaId);
	}
}
