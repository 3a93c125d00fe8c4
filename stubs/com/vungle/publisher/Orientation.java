// Stand-in for the Vungle SDK's Orientation (ad service, not rebuilt here).
package com.vungle.publisher;

public enum Orientation {
	autoRotate
}
