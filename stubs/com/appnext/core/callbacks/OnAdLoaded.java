// Stand-in for the Appnext SDK's ad-loaded callback (ad service, not rebuilt here).
package com.appnext.core.callbacks;

public interface OnAdLoaded {
	void adLoaded();
}
