// Stand-in for the Millennial Media SDK's interstitial (ad service, not rebuilt here): nothing cached, fetch answers requestCompleted at once, display logs.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMInterstitial implements MMAd {
	private String apid;
	private RequestListener listener;

	public MMInterstitial(Context context) {}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public boolean isAdAvailable() {
		return false;
	}

	public void setMMRequest(MMRequest request) {}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void fetch() {
		if(listener != null)
			listener.requestCompleted(this);
	}

	public void display() {
		Log.i("stubs", "Millennial Media interstitial shown: apid " + apid);
	}
}
