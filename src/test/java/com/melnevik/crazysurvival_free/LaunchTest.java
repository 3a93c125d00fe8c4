package com.melnevik.crazysurvival_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsTheMainMenu() throws Exception {
		Device device = new Device();
		assertTrue(StickmanActivity.soundOn);
		assertEquals(7, device.frame().size());
		assertEquals(device.renderer.menuTextureID[2], (int) device.drawn.get(0));
	}
}
