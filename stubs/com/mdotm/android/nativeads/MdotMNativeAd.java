// Stand-in for the MdotM SDK's native ad (ad service, not rebuilt here): carries nothing.
package com.mdotm.android.nativeads;

public class MdotMNativeAd {
}
