// Stand-in for the NativeX SDK's AdInfo (ad service, not rebuilt here).
package com.nativex.monetization.mraid;

public class AdInfo {
}
