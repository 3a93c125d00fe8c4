/*
 * Tests the Sound wrapper against Robolectric's SoundPool shadow. It checks that effects play only
 * while StickmanActivity.soundOn is true, that a looped sample starts only once until it is
 * stopped, and that a loop that failed to start because its sample was still loading starts on the
 * next request.
 */
package com.melnevik.crazysurvival_free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.melnevik.crazysurvival2.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	/** A pool whose samples are still loading: play starts no stream and answers 0 until loaded. */
	@Implements(SoundPool.class)
	public static class LoadingSoundPool extends ShadowSoundPool {
		/**
		 * Static, so a test can switch loading off and on between calls on the same pool.
		 */
		static boolean loaded;

		@Implementation
		protected int _play(int soundID, float left, float right, int priority, int loop, float rate, int playerIId) {
			// Returning 0 without calling super means the failed attempt is not recorded as a
			// playback, just as SoundPool's play returns 0 when it fails.
			return loaded ? super._play(soundID, left, right, priority, loop, rate, playerIId) : 0;
		}
	}

	/**
	 * Reads Sound's private pool so its shadow can be asked which resources were played.
	 */
	private static SoundPool pool(Sound sound) throws Exception {
		Field field = Sound.class.getDeclaredField("mSoundPool");
		field.setAccessible(true);
		return (SoundPool) field.get(sound);
	}

	@Test
	public void effectsPlayOnlyWhileSoundIsOnAndALoopStartsOnce() throws Exception {
		Sound sound = new Sound();
		sound.initSounds(RuntimeEnvironment.getApplication());
		sound.addSound(Sound.SOUND_BUTTON, R.raw.button);
		sound.addSound(Sound.SOUND_YAUCH, R.raw.yauch);
		SoundPool pool = pool(sound);

		// With sound off, neither kind of request reaches the pool.
		StickmanActivity.soundOn = false;
		sound.playSound(Sound.SOUND_BUTTON);
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		assertEquals(0, shadowOf(pool).getResourcePlaybacks(R.raw.button).size());
		assertEquals(0, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).size());

		StickmanActivity.soundOn = true;
		sound.playSound(Sound.SOUND_BUTTON);
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		// The second looped request while the loop is running starts no new stream.
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.button).size());
		assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).size());
		// Loop -1 is SoundPool's repeat-forever value.
		assertEquals(-1, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).get(0).loop);

		// Stopping the loop lets the next request start it again, which makes two playbacks.
		sound.stopLoopedSound(Sound.SOUND_YAUCH);
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).size());
	}

	@Test
	@Config(shadows = LoadingSoundPool.class)
	public void aLoopRequestedBeforeItsSampleLoadedPlaysOnTheNextRequest() throws Exception {
		StickmanActivity.soundOn = true;
		Sound sound = new Sound();
		sound.initSounds(RuntimeEnvironment.getApplication());
		sound.addSound(Sound.SOUND_YAUCH, R.raw.yauch);
		LoadingSoundPool.loaded = false;
		// The first request gets stream 0, so Sound must not treat the loop as running; the one
		// recorded playback comes from the second request.
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		LoadingSoundPool.loaded = true;
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		assertEquals(1, shadowOf(pool(sound)).getResourcePlaybacks(R.raw.yauch).size());
	}
}
