// Stand-in for the Millennial Media SDK's request listener (ad service, not rebuilt here).
package com.millennialmedia.android;

public interface RequestListener {
	void requestFailed(MMAd ad, MMException error);

	void requestCompleted(MMAd ad);

	void onSingleTap(MMAd ad);

	void MMAdRequestIsCaching(MMAd ad);

	void MMAdOverlayLaunched(MMAd ad);

	void MMAdOverlayClosed(MMAd ad);
}
