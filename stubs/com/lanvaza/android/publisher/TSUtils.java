// Stand-in for the LanvaZa SDK's TSUtils (ad service, not rebuilt here). There is no
// advertising-id service, so updateAdvertisingId reports completion on the main thread's next turn,
// as a finished background task would.
package com.lanvaza.android.publisher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class TSUtils {
	interface AdvertisingIdTaskListener {
		void onFetchAdvertisingIdCompleted();
	}

	static void printDebugLog(String message) {
		Log.d("stubs", message);
	}

	static void handleException(Exception e) {
		Log.e("stubs", "LanvaZa", e);
	}

	static boolean internetIsActive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	static boolean isPackageInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	static void updateAdvertisingId(Context context, final AdvertisingIdTaskListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFetchAdvertisingIdCompleted();
			}
		});
	}
}
