// Stand-in for the NativeX SDK's SessionListener (ad service, not rebuilt here).
package com.nativex.monetization.listeners;

public interface SessionListener {
	void createSessionCompleted(boolean success, boolean isCountryBlacklisted, String errorMessage);
}
