// Stand-in for the RevMob SDK's fullscreen ad (ad service, not rebuilt here): setAutoShow(true) logs.
package com.revmob;

import android.util.Log;

public class RevMobFullscreen {
	private final String mediaId;

	RevMobFullscreen(String mediaId) {
		this.mediaId = mediaId;
	}

	public void setAutoShow(boolean autoShow) {
		if(autoShow)
			Log.i("stubs", "RevMob fullscreen shown: media id " + mediaId);
	}
}
