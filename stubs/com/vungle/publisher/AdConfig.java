// Stand-in for the Vungle SDK's AdConfig (ad service, not rebuilt here): the settings have no effect.
package com.vungle.publisher;

public class AdConfig {
	public void setSoundEnabled(boolean enabled) {
	}

	public void setOrientation(Orientation orientation) {
	}

	public void setBackButtonImmediatelyEnabled(boolean enabled) {
	}
}
