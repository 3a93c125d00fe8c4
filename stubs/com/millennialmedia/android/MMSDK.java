// Stand-in for the Millennial Media SDK entry point (ad service, not rebuilt here): initialize does nothing.
package com.millennialmedia.android;

import android.content.Context;

public class MMSDK {
	public static void initialize(Context context) {}
}
