/*
 * Checks how StickmanActivity reacts to the back key, a long search press, pausing and resuming,
 * and its browser helper. Each test starts from a new Device, whose constructor resets the
 * activity's static screen flags, so results from one test do not carry into the next.
 */
package com.melnevik.crazysurvival_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
	private Device device;

	@Before
	public void launch() throws Exception {
		device = new Device();
	}

	@Test
	public void backInAGameAsksBeforeQuitting() {
		device.play();
		device.activity.onBackPressed();
		// Back during a game puts up the quit question instead of leaving.
		assertEquals("Are you sure you want to quit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		float ball = device.renderer.yBall;
		// While the question is showing, a frame must leave the ball where it was, because the
		// game is paused.
		device.frame();
		assertEquals(ball, device.renderer.yBall, 0.01);
		Device.answer(AlertDialog.BUTTON_NEGATIVE);
		device.frame();
		// After No, the next frame moves the ball on; a larger yBall means the ball has fallen
		// further.
		assertTrue(device.renderer.yBall > ball);

		device.activity.onBackPressed();
		// Dismissing the dialog without a button must also clear pauseGame, or the game would stay
		// frozen.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Device.idle();
		assertFalse(StickmanActivity.pauseGame);

		device.activity.onBackPressed();
		Device.answer(AlertDialog.BUTTON_POSITIVE);
		device.frame();
		assertFalse(StickmanActivity.playGame);
		assertFalse(StickmanActivity.pauseGame);
		assertTrue(StickmanActivity.mainMain);
	}

	@Test
	public void backInASubScreenReturnsAndOnTheMainMenuLeaves() {
		// This tap opens the share screen, so the first back has a sub-screen to return from.
		device.tap(490, 70);
		device.activity.onBackPressed();
		assertTrue(StickmanActivity.mainMain);
		assertFalse(StickmanActivity.shareMain);
		assertFalse(device.activity.isFinishing());
		device.activity.onBackPressed();
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void longSearchPressIsEaten() {
		// Only a long search press is consumed (true); any other key returns false and gets the
		// default handling.
		assertTrue(device.activity.onKeyLongPress(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertFalse(device.activity.onKeyLongPress(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void pauseSavesAndPausesAndResumeRestarts() throws Exception {
		device.play();
		// Setting the score by hand gives a known value to find in the saved JSON.
		GameRenderer.scoreBall = 9;
		device.controller.pause();
		SharedPreferences settings = device.activity.getPreferences(0);
		// The default passed here is false, so true proves that pausing wrote soundOn.
		assertTrue(settings.getBoolean("soundOn", false));
		assertEquals(9, new JSONObject(settings.getString("Save", "")).getInt("scoreBall"));
		assertTrue(StickmanActivity.pauseGame);
		assertFalse(StickmanActivity.bg.isPlaying());

		device.controller.resume();
		assertFalse(StickmanActivity.pauseGame);
		assertTrue(StickmanActivity.bg.isPlaying());

		// A new start restores the saved snapshot through setJSON.
		device.controller.pause().stop().destroy();
		GameRenderer.scoreBall = 0;
		new Device();
		assertEquals(9, GameRenderer.scoreBall);
	}

	@Test
	public void browserOpensAUrlOnlyOnceItIsAskedFor() {
		// While the browser flag is false, the call starts no activity.
		StickmanActivity.browser(device.activity, "http://example.com/");
		assertNull(shadowOf(device.activity).getNextStartedActivity());
		StickmanActivity.browser = true;
		StickmanActivity.browser(device.activity, "http://example.com/");
		// Two calls queue only one intent, so the first call uses up the flag.
		StickmanActivity.browser(device.activity, "http://example.com/");
		assertEquals("http://example.com/", shadowOf(device.activity).getNextStartedActivity().getDataString());
		assertNull(shadowOf(device.activity).getNextStartedActivity());
	}
}
