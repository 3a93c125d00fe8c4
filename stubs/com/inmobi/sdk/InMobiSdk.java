// Stand-in for the InMobi SDK entry point (ad service, not rebuilt here): init keeps the account id.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
	private static String accountId;

	public enum LogLevel {
		DEBUG
	}

	public static void setLogLevel(LogLevel level) {}

	public static void init(Context context, String accountId) {
		InMobiSdk.accountId = accountId;
	}

	public static String getAccountId() {
		return accountId;
	}
}
