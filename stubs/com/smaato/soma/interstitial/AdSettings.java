// Stand-in for the Smaato SDK's ad settings (ad service, not rebuilt here): keeps the publisher and adspace ids.
package com.smaato.soma.interstitial;

public class AdSettings {
	int publisherId;
	int adspaceId;

	public void setPublisherId(int publisherId) {
		this.publisherId = publisherId;
	}

	public void setAdspaceId(int adspaceId) {
		this.adspaceId = adspaceId;
	}
}
