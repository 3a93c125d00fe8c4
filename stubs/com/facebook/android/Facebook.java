// Stand-in for the Facebook SDK's Facebook class (sign-in service, not rebuilt here): sign-in
// completes at once and a dialog only logs its action and params.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Facebook {
	private final String appId;

	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		listener.onComplete(new Bundle());
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		StringBuilder params = new StringBuilder();
		for (String key : parameters.keySet()) {
			params.append(' ').append(key).append('=').append(parameters.get(key));
		}
		Log.i("stubs", "Facebook " + appId + " dialog " + action + ":" + params);
		listener.onComplete(new Bundle());
	}
}
