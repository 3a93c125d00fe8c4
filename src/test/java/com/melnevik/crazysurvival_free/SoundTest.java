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

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void effectsPlayOnlyWhileSoundIsOnAndALoopStartsOnce() throws Exception {
		Sound sound = new Sound();
		sound.initSounds(RuntimeEnvironment.getApplication());
		sound.addSound(Sound.SOUND_BUTTON, R.raw.button);
		sound.addSound(Sound.SOUND_YAUCH, R.raw.yauch);
		Field field = Sound.class.getDeclaredField("mSoundPool");
		field.setAccessible(true);
		SoundPool pool = (SoundPool) field.get(sound);

		StickmanActivity.soundOn = false;
		sound.playSound(Sound.SOUND_BUTTON);
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		assertEquals(0, shadowOf(pool).getResourcePlaybacks(R.raw.button).size());
		assertEquals(0, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).size());

		StickmanActivity.soundOn = true;
		sound.playSound(Sound.SOUND_BUTTON);
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.button).size());
		assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).size());
		assertEquals(-1, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).get(0).loop);

		sound.stopLoopedSound(Sound.SOUND_YAUCH);
		sound.playLoopedSound(Sound.SOUND_YAUCH);
		assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.yauch).size());
	}
}
