// Stand-in for the TapIt SDK's TapItLog (ad service, not rebuilt here).
package com.tapit.core;

public class TapItLog {
	public static void setShowLog(boolean showLog) {
	}
}
