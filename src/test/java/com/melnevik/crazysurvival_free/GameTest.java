/*
 * Tests the game loop from a game already started through PLAY. The tests set GameRenderer's
 * static fields directly and advance the game one frame at a time through Device.frame. They check
 * the man's movement and its clamping at the screen edge, ball hits and misses, the level clock,
 * and the death dialog.
 */
package com.melnevik.crazysurvival_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;

import com.melnevik.crazysurvival2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Device device;
	private GameRenderer game;

	@Before
	public void playGame() throws Exception {
		device = new Device();
		game = device.renderer;
		device.play();
	}

	/** Puts the ball just above the man's height at x and lets it fall one step. */
	private void dropBallAt(float x) {
		game.xBall = x;
		// Starting one unit above the man keeps the hit check for the single frame that follows.
		game.yBall = GameRenderer.MAN_Y - GameRenderer.BALL_SIZE - 1;
		device.frame();
	}

	@Test
	public void playStartsANewGameAndDrawsIt() {
		assertTrue(StickmanActivity.playGame);
		assertEquals(GameRenderer.LIVES, GameRenderer.lifeHumen);
		assertEquals(0, GameRenderer.scoreBall);
		// A game frame draws five quads.
		assertEquals(5, device.drawn.size());
		assertTrue(StickmanActivity.bg.isPlaying());
		assertFalse(StickmanActivity.fon.isPlaying());
	}

	@Test
	public void cornerZonesRunTheManAndStayOnScreen() {
		float start = GameRenderer.xH;
		// The lower-right corner runs the man right; the frame after the touch moves him by
		// exactly MAN_SPEED.
		device.touch(MotionEvent.ACTION_DOWN, 735, 440);
		assertEquals(start + GameRenderer.MAN_SPEED, GameRenderer.xH, 0.01);
		// A hundred frames are enough to reach the edge, where xH is held at the 800-pixel surface
		// width minus MAN_W.
		for (int i = 0; i < 100; i++)
			device.frame();
		assertEquals(800 - GameRenderer.MAN_W, GameRenderer.xH, 0.01);
		device.touch(MotionEvent.ACTION_UP, 735, 440);
		float stopped = GameRenderer.xH;
		// After release, a further frame must not move him.
		device.frame();
		assertEquals(stopped, GameRenderer.xH, 0.01);
		device.touch(MotionEvent.ACTION_DOWN, 60, 440);
		assertTrue(GameRenderer.xH < stopped);
	}

	@Test
	public void aBallOnTheManCostsALifeAndOnePastHimScores() {
		// A ball at the man's x costs a life, sends the ball back above the screen (yBall < 0) and
		// plays the yauch sample once.
		dropBallAt(GameRenderer.xH);
		assertEquals(GameRenderer.LIVES - 1, GameRenderer.lifeHumen);
		assertTrue(game.yBall < 0);
		assertEquals(1, shadowOf(soundPool()).getResourcePlaybacks(R.raw.yauch).size());
		// Five pixels past the man's right side is a miss, which scores without costing a life.
		dropBallAt(GameRenderer.xH + GameRenderer.MAN_W + 5);
		assertEquals(GameRenderer.LIVES - 1, GameRenderer.lifeHumen);
		assertEquals(1, GameRenderer.scoreBall);
	}

	@Test
	public void theLevelRisesAndBallsFallFasterWithTime() {
		// A large life count keeps random hits from ending the game while the clock runs.
		GameRenderer.lifeHumen = 1000;
		// STEPS_PER_SECOND times LEVEL_SECONDS frames make one level of time, after which the
		// level goes from 1 to 2 and gBall rises by 1.
		for (int i = 0; i < GameRenderer.STEPS_PER_SECOND * GameRenderer.LEVEL_SECONDS; i++)
			device.frame();
		assertEquals(GameRenderer.LEVEL_SECONDS, GameRenderer.loopSec);
		assertEquals(2, GameRenderer.levelSec);
		assertEquals(GameRenderer.START_G_BALL + 1, GameRenderer.gBall, 0.01);
	}

	@Test
	public void deathOpensTheFinalDialogForPlayAgainOrMenu() {
		// With one life left the hit is fatal; the score of 12 must then appear as the dialog's
		// message.
		GameRenderer.lifeHumen = 1;
		GameRenderer.scoreBall = 12;
		dropBallAt(GameRenderer.xH);
		assertEquals(1, shadowOf(soundPool()).getResourcePlaybacks(R.raw.dead).size());
		// The dialog appears only after DEAD_SECONDS of frames.
		for (int i = 0; i < GameRenderer.STEPS_PER_SECOND * GameRenderer.DEAD_SECONDS; i++)
			device.frame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your score is:", shadowOf(dialog).getTitle());
		assertEquals("12", shadowOf(dialog).getMessage());

		// The positive button starts again with full lives and no score.
		Device.answer(AlertDialog.BUTTON_POSITIVE);
		device.frame();
		assertEquals(GameRenderer.LIVES, GameRenderer.lifeHumen);
		assertEquals(0, GameRenderer.scoreBall);

		GameRenderer.lifeHumen = 1;
		dropBallAt(GameRenderer.xH);
		for (int i = 0; i < GameRenderer.STEPS_PER_SECOND * GameRenderer.DEAD_SECONDS; i++)
			device.frame();
		// The negative button goes back to the menu, whose frame draws seven quads.
		Device.answer(AlertDialog.BUTTON_NEGATIVE);
		device.frame();
		assertFalse(StickmanActivity.playGame);
		assertTrue(StickmanActivity.mainMain);
		assertEquals(7, device.drawn.size());
	}

	/**
	 * Reads the private pool inside GameRenderer's shared Sound, so its Robolectric shadow can
	 * count playbacks of each sample.
	 */
	private android.media.SoundPool soundPool() {
		try {
			java.lang.reflect.Field field = Sound.class.getDeclaredField("mSoundPool");
			field.setAccessible(true);
			return (android.media.SoundPool) field.get(GameRenderer.mSound);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
