// Stand-in for the Vungle SDK's EventListener (ad service, not rebuilt here).
package com.vungle.publisher;

public interface EventListener {
	void onAdPlayableChanged(boolean isAdPlayable);
	void onAdUnavailable(String reason);
	void onAdStart();
	void onAdEnd(boolean complete, boolean isCTAClicked);
	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
