// Stand-in for the LanvaZa SDK's TSAdInstance (ad service, not rebuilt here).
package com.lanvaza.android.publisher;

class TSAdInstance {
}
