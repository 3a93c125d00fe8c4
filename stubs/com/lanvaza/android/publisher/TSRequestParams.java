// Stand-in for the LanvaZa SDK's TSRequestParams (ad service, not rebuilt here).
package com.lanvaza.android.publisher;

class TSRequestParams {
	String adUnitId;
}
