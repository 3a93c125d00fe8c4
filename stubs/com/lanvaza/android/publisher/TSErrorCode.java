// Stand-in for the LanvaZa SDK's TSErrorCode (ad service, not rebuilt here).
package com.lanvaza.android.publisher;

public enum TSErrorCode {
}
