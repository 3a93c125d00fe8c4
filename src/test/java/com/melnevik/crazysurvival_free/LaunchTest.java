/*
 * Seeds the activity's settings and an ad configuration before launch, then checks that the launch
 * restores sound and the saved game, sets both music players to loop, draws the main menu and
 * shows a single ad.
 */
package com.melnevik.crazysurvival_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchReadsSettingsDrawsTheMainMenuAndShowsOneAd() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The Save JSON holds the fields that a new start reads back; scoreBall 7 and gBall 6 are
		// checked after launch.
		app.getSharedPreferences(StickmanActivity.class.getName(), Context.MODE_PRIVATE).edit()
				.putBoolean("soundOn", false).putString("Save", "{\"xH\":100,\"lifeHumen\":2,\"scoreBall\":7,"
						+ "\"levelSec\":3,\"loopSec\":25,\"loopDeadSec\":0,\"gBall\":6}").commit();
		// What the maker's remote configuration would store for the ad rotation.
		app.getSharedPreferences("d4teTGVGw1FCMuPa", Context.MODE_PRIVATE).edit()
				.putString("jOSfOnupEZnL8Pn2", "vungle").putString("h6SSC00OB1nbJKEA", "{\"vungle\":{\"application_id\":\"V1\"}}").commit();

		Device device = new Device();

		assertFalse(StickmanActivity.soundOn);
		assertEquals(7, GameRenderer.scoreBall);
		assertEquals(6f, GameRenderer.gBall, 0.01);
		assertTrue(StickmanActivity.fon.isLooping() && StickmanActivity.bg.isLooping());
		int[] menu = device.renderer.menuTextureID;
		// The menu frame draws these seven textures in this order; with sound off, the last is
		// menuTextureID[17].
		assertEquals(Arrays.asList(menu[2], menu[10], menu[0], menu[15], menu[4], menu[12], menu[17]), device.frame());
		// Exactly one line under the tag stubs means only the configured ad network was shown, and
		// only once.
		assertEquals(1, ShadowLog.getLogsForTag("stubs").size());
		assertEquals("Vungle ad shown: application id V1", ShadowLog.getLogsForTag("stubs").get(0).msg);
	}
}
