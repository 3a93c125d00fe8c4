package com.melnevik.crazysurvival2.gutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device is online. init keeps the connectivity service that isOnline asks.
 */
public class NetworkUtil {
	private static ConnectivityManager connectivityManager;

	public static void init(Context context) {
		connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static boolean isOnline(Context context) {
		if(connectivityManager == null)
			init(context);
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}
}
