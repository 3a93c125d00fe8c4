// Stand-in for the NativeX SDK's AdEvent (ad service, not rebuilt here).
package com.nativex.monetization.enums;

public enum AdEvent {
	FETCHED
}
