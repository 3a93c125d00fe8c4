/*
 * Tests each main-menu button by tapping its screen position through Device and checking the
 * static screen flags, the dialogs shown, the pages loaded and the intents started. The two
 * helpers find the WebView inside the latest dialog, so a tap that opens a page can be checked by
 * its URL.
 */
package com.melnevik.crazysurvival_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cup.webviewmodule.WebViewDialog;
import com.cyrilix.ratemodule.Consts;
import com.cyrilix.ratemodule.RateModuleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Device device;

	@Before
	public void launch() throws Exception {
		device = new Device();
	}

	/**
	 * Depth-first search that returns the first view of the given type, the root included, or null
	 * when there is none.
	 */
	private static View find(View view, Class<?> type) {
		if (type.isInstance(view))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Fails unless the latest dialog is a showing WebViewDialog, then returns the URL last loaded
	 * into its WebView.
	 */
	private static String lastPageOpened() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof WebViewDialog && dialog.isShowing());
		return shadowOf((WebView) find(dialog.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
	}

	@Test
	public void playStartsAtOnceTheFirstTimeAndThroughTheRatePromptAfter() {
		device.play();
		assertTrue(StickmanActivity.playGame);
		// Returning to the menu with exitToMM set makes the next PLAY tap go through the rate
		// prompt.
		StickmanActivity.exitToMM = true;
		StickmanActivity.playGame = false;
		device.frame();

		device.tap(400, 360);
		assertFalse(StickmanActivity.playGame);
		View prompt = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RateModuleView.class);
		// The prompt is laid out for 1024x600 and scaled by the smaller ratio; an 800x480 screen
		// would give min(0.781, 0.8) = 0.781.
		float scale = Math.min(device.activity.getResources().getDisplayMetrics().widthPixels / 1024f,
				device.activity.getResources().getDisplayMetrics().heightPixels / 600f);
		// Aims 20 units past the skip button's stored position, scaled the same way as the prompt.
		float x = (Consts.RATE_SKIP_POSITION[0] + 20) * scale, y = (Consts.RATE_SKIP_POSITION[1] + 20) * scale;
		prompt.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		prompt.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Skipping starts the game and closes the prompt.
		assertTrue(StickmanActivity.playGame);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void soundButtonFlipsSoundOnlyOnAReleaseInside() {
		// Pressing the sound button, dragging off it and releasing outside must not flip the
		// sound.
		device.touch(MotionEvent.ACTION_DOWN, 734, 60);
		device.touch(MotionEvent.ACTION_MOVE, 600, 60);
		device.touch(MotionEvent.ACTION_UP, 600, 60);
		assertTrue(StickmanActivity.soundOn);
		device.tap(734, 60);
		assertFalse(StickmanActivity.soundOn);
		// The seventh quad is the sound icon, which shows menuTextureID[17] while sound is off.
		assertEquals(device.renderer.menuTextureID[17], (int) device.drawn.get(6));
		device.frame();
		// The background music stops only on the frame after the flip.
		assertFalse(StickmanActivity.fon.isPlaying());
		device.tap(734, 60);
		assertTrue(StickmanActivity.soundOn);
	}

	@Test
	public void helpOpensAndBackReturns() {
		device.tap(688, 373);
		assertTrue(StickmanActivity.helpMain);
		// The help screen's first quad is helpTextureID[2].
		assertEquals(device.renderer.helpTextureID[2], (int) device.frame().get(0));
		device.tap(135, 66);
		assertTrue(StickmanActivity.mainMain);
		assertFalse(StickmanActivity.helpMain);
	}

	@Test
	public void aboutOpensPagesMailAndMarket() {
		device.tap(300, 70);
		assertTrue(StickmanActivity.aboutMain);
		device.tap(119, 122);
		assertEquals("http://www.studio.example/r.php?s=fb&n=17&p=31", lastPageOpened());
		device.tap(680, 113);
		assertEquals("http://www.studio.example/r.php?s=tw&n=17&p=31", lastPageOpened());
		// This button sends mail through an ACTION_SEND intent with the address in EXTRA_EMAIL.
		device.tap(500, 237);
		Intent mail = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		device.tap(400, 345);
		assertEquals("market://search?q=pub:\"Sample Studio\"", shadowOf(device.activity).getNextStartedActivity().getDataString());
		device.tap(400, 400);
		assertTrue(StickmanActivity.mainMain);
		assertFalse(StickmanActivity.aboutMain);
	}

	@Test
	public void sharePostsToFacebookAndOpensTwitterAndMail() {
		device.tap(490, 70);
		assertTrue(StickmanActivity.shareMain);
		// Clearing the log makes entry 0 the one written by this tap.
		ShadowLog.clear();
		device.tap(240, 255);
		// The Facebook button shows the authorization toast first and then Tnx! as the latest
		// toast.
		assertTrue(ShadowToast.showedToast("Authorization successful"));
		assertEquals("Tnx!", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("stubs").get(0).msg.contains("dialog feed"));
		device.tap(395, 255);
		assertEquals("http://www.studio.example/r.php?s=twapps&n=17&p=31", lastPageOpened());
		device.tap(550, 255);
		assertEquals("Stickman Survival", shadowOf(device.activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
		device.tap(400, 368);
		assertTrue(StickmanActivity.mainMain);
	}

	@Test
	public void quitAsksAndYesClosesTheApp() {
		// The quit button asks first; No leaves the activity running, and Yes finishes it.
		device.tap(100, 90);
		assertEquals("Are you sure you want to quit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		Device.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(device.activity.isFinishing());
		device.tap(100, 90);
		Device.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(device.activity.isFinishing());
	}
}
