/*
 * Tests how AdsManager.showAdsOnStart rotates through ad network names stored as one string
 * separated by "###". Each call starts after the name saved as last shown, wrapping to the front,
 * and records the name it lands on. That network's ad shows only when the config JSON has an entry
 * for it and the device is online. Shown ads are detected from lines logged under the tag "stubs".
 */
package com.melnevik.crazysurvival2.gutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
	/**
	 * Keys are used exactly as stored; FILE names the preferences file.
	 */
	private static final String FILE = "d4teTGVGw1FCMuPa", LIST = "jOSfOnupEZnL8Pn2", LAST = "zKm1MzStbIGYyLmr",
			CONFIG = "h6SSC00OB1nbJKEA";
	private static final String CONFIGS = "{\"admob\":{\"ad_unit_id\":\"A\"},\"vungle\":{\"application_id\":\"V\"},"
			+ "\"mopub\":{\"ad_unit_id_p\":\"P\",\"ad_unit_id_l\":\"L\"},\"mmedia\":{\"apid\":\"M\"},"
			+ "\"startapp\":{\"develop_id\":\"D\",\"app_id\":\"S\"}}";

	private Activity activity;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		NetworkUtil.init(activity);
		prefs = activity.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private void configure(String list, String last, String config) {
		SharedPreferences.Editor editor = prefs.edit().putString(LIST, list).putString(CONFIG, config);
		// Leaving LAST unset makes the rotation begin at the first name.
		if (last != null)
			editor.putString(LAST, last);
		editor.commit();
	}

	/** Runs one start and returns the ad lines logged, "" when none showed. */
	private String next() {
		// Clearing first keeps only this call's lines, and joining with "|" would expose more than
		// one ad shown at once.
		ShadowLog.clear();
		AdsManager.showAdsOnStart(activity);
		return ShadowLog.getLogsForTag("stubs").stream().map(l -> l.msg).filter(m -> m.contains(" shown: "))
				.collect(Collectors.joining("|"));
	}

	@Test
	public void rotatesFromTheLastShownAndWraps() {
		configure("admob###vungle###mopub", null, CONFIGS);
		assertEquals("AdMob interstitial shown: ad unit A", next());
		assertEquals("admob", prefs.getString(LAST, null));
		assertEquals("Vungle ad shown: application id V", next());
		assertEquals("MoPub interstitial shown: ad unit P", next());
		// The third call ends on the last name, so the fourth wraps back to the first.
		assertEquals("AdMob interstitial shown: ad unit A", next());
		assertEquals("admob", prefs.getString(LAST, null));
	}

	@Test
	public void passesOverNamesThatAreNoNetwork() {
		// The unknown name is passed over and never recorded as last shown.
		configure("admob###nosuch###vungle", "admob", CONFIGS);
		assertEquals("Vungle ad shown: application id V", next());
		assertEquals("vungle", prefs.getString(LAST, null));
	}

	@Test
	public void showsNothingWithoutConfigOrOfflineButStillMovesOn() {
		configure("admob###mopub", "admob", "{\"admob\":{\"ad_unit_id\":\"A\"}}");
		// The second name is a known network with no config entry: nothing shows, yet LAST still
		// moves to it.
		assertEquals("", next());
		assertEquals("mopub", prefs.getString(LAST, null));

		shadowOf((ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// Offline, the rotation wraps to the first name, which has config, but still shows
		// nothing.
		assertEquals("", next());
		assertEquals("admob", prefs.getString(LAST, null));
	}

	@Test
	public void showsMillennialMediaAndStartApp() {
		configure("mmedia###startapp", null, CONFIGS);
		// Each network logs its own id field; the second logs app_id, not develop_id.
		assertEquals("Millennial Media interstitial shown: apid M", next());
		assertEquals("StartApp ad shown: app id S", next());
	}
}
