/*
 * Robolectric tests of TSRetargetingHelper, which saves the TSPinger.activeApps entries whose
 * package is installed. setUp clears the helper's singleton by reflection and empties activeApps,
 * so each test starts fresh. Time moves forward only when the main looper is idled. Each test
 * lists one key pointing at the test app's own installed package and one pointing at a package
 * that is not installed, then reads the saved string from the default preferences.
 */
package com.lanvaza.android.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.melnevik.crazysurvival2.gutils.AdsManager;
import com.melnevik.crazysurvival2.gutils.NetworkUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TSRetargetingHelperTest {
	private Activity context;
	private String installed;

	@Before
	public void setUp() throws Exception {
		// mInstance is private. Resetting it stops one test's helper from carrying over into the
		// next.
		Field instance = TSRetargetingHelper.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		TSPinger.activeApps.clear();
		context = Robolectric.buildActivity(Activity.class).setup().get();
		// Rebinds NetworkUtil's static connectivity manager to this test's context.
		NetworkUtil.init(context);
		installed = context.getPackageName();
	}

	private String saved() {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("active_apps", null);
	}

	private void apps(String key) {
		TSPinger.activeApps.clear();
		// Only this key should survive; "b" maps to a package that is not installed and is
		// expected to be dropped.
		TSPinger.activeApps.put(key, installed);
		TSPinger.activeApps.put("b", "com.not.installed");
	}

	private void after(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void broadcast(String action) {
		context.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void keepsInstalledAppsAndPingsEvery300SecondsUntilDestroyed() {
		apps("a");
		TSRetargetingHelper.startHelper(context);
		// Idling for zero seconds runs what is already due, so the first save happens at once.
		after(0);
		assertEquals("a", saved());
		assertEquals("a", TSRetargetingHelper.getInstance(context).getActiveAppString());
		apps("c");
		// A changed list is picked up only at the 300-second mark: not after 299 seconds, but one
		// second later.
		after(299);
		assertEquals("a", saved());
		after(1);
		assertEquals("c", saved());
		// After destroy, another 300 seconds brings no new save.
		TSRetargetingHelper.destroy(context);
		apps("d");
		after(300);
		assertEquals("c", saved());
	}

	@Test
	public void screenOffStopsPingsAndUserPresentRestartsThem() {
		apps("a");
		TSRetargetingHelper.startHelper(context);
		// Screen-off stops the timer, so 300 seconds pass without a save, while user-present saves
		// at once.
		broadcast(Intent.ACTION_SCREEN_OFF);
		apps("c");
		after(300);
		assertEquals("a", saved());
		broadcast(Intent.ACTION_USER_PRESENT);
		assertEquals("c", saved());
	}

	@Test
	public void destroyWhileTheAdvertisingIdIsPendingStartsNoPingsAndARestartOneLoop() {
		apps("a");
		TSRetargetingHelper.startHelper(context);
		TSRetargetingHelper.destroy(context);
		after(300);
		assertNull(saved());
		TSRetargetingHelper.startHelper(context);
		TSRetargetingHelper.destroy(context);
		TSRetargetingHelper.startHelper(context);
		after(300);
		assertEquals(2, ShadowLog.getLogsForTag("stubs").stream()
				.filter(l -> l.msg.startsWith("Retargeting request")).count());
	}

	@Test
	public void lanvazaAdShowsAndStartsHelper() {
		apps("a");
		// Writes the ad preferences that AdsManagerTest also uses, so the configured ad with unit
		// U is chosen.
		context.getSharedPreferences("d4teTGVGw1FCMuPa", Context.MODE_PRIVATE).edit()
				.putString("jOSfOnupEZnL8Pn2", "lanvaza").putString("h6SSC00OB1nbJKEA", "{\"lanvaza\":{\"ad_unit\":\"U\"}}")
				.commit();
		// Showing that ad also starts the helper, so the installed app gets saved without any
		// startHelper call.
		AdsManager.showAdsOnStart(context);
		after(0);
		assertTrue(ShadowLog.getLogsForTag("stubs").stream()
				.anyMatch(l -> l.msg.equals("LanvaZa interstitial shown: ad unit U")));
		assertEquals("a", saved());
	}
}
