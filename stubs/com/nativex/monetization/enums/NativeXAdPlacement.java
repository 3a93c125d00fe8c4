// Stand-in for the NativeX SDK's NativeXAdPlacement (ad service, not rebuilt here).
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
	Game_Launch
}
