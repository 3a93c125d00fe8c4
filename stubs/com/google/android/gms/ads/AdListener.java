// Stand-in for the AdMob SDK's AdListener (ad service, not rebuilt here): empty callbacks to override.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdOpened() {}

	public void onAdLoaded() {}
}
