// Stand-in for the Millennial Media SDK's logger (ad service, not rebuilt here): the log level is ignored.
package com.millennialmedia.android;

public class MMLog {
	public static void setLogLevel(int level) {}
}
