// Stand-in for the MdotM SDK's ad request (ad service, not rebuilt here): holds the app key.
package com.mdotm.android.model;

public class MdotMAdRequest {
	private String appKey;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}
}
