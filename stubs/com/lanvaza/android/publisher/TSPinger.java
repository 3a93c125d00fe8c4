// Stand-in for the LanvaZa SDK's TSPinger, the ad server's side (ad service, not rebuilt here):
// it answers with the app map that a run puts into activeApps, empty at first.
package com.lanvaza.android.publisher;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

class TSPinger {
	static final Map<String, String> activeApps = new HashMap<String, String>();

	private TSPingerListener listener;

	interface TSPingerListener {
		TSRequestParams onRequestParams();
		void onPingerReceiveSdkConfig(TSConfigHelper.Config sdkConfig);
		void onPingerFailure();
		void onPingerReceiveAdInstance(TSAdInstance adInstance);
		void onPingerReceiveActiveApps(Map<String, String> appNames);
	}

	TSPinger(Context context) {
	}

	void setPingerListener(TSPingerListener listener) {
		this.listener = listener;
	}

	void requestRetargetingMap() {
		TSRequestParams params = listener.onRequestParams();
		TSUtils.printDebugLog("Retargeting request for " + params.adUnitId);
		listener.onPingerReceiveActiveApps(new HashMap<String, String>(activeApps));
	}
}
