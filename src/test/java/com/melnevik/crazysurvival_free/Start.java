package com.melnevik.crazysurvival_free;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app from its manifest's launcher entry under Robolectric, draws a few
 * frames through a stand-in GL10 and prints the screen shown and the images drawn.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Device device = new Device();
		System.out.println(device.activity.getClass().getName() + " created, started and resumed");
		for (int frame = 1; frame <= 3; frame++) {
			List<String> images = new ArrayList<>();
			for (int texture : device.frame())
				images.add(imageOf(device.renderer, texture));
			System.out.println("frame " + frame + ", screen: " + screen() + ", drew " + images);
		}
	}

	private static String screen() {
		return StickmanActivity.playGame ? "game" : StickmanActivity.mainMain ? "main menu"
				: StickmanActivity.helpMain ? "help" : StickmanActivity.aboutMain ? "about" : "share";
	}

	/** The drawable that was loaded into a texture, found through the renderer's tables. */
	private static String imageOf(GameRenderer renderer, int texture) throws Exception {
		String[][] tables = {{"menuTextureID", "MENU_IMAGES"}, {"helpTextureID", "HELP_IMAGES"},
				{"aboutTextureID", "ABOUT_IMAGES"}, {"shareTextureID", "SHARE_IMAGES"}, {"gameTextureID", "GAME_IMAGES"}};
		for (String[] table : tables) {
			int[] ids = (int[]) field(table[0]).get(renderer);
			int[] images = (int[]) field(table[1]).get(null);
			for (int i = 0; i < ids.length; i++)
				if (ids[i] == texture)
					return renderer.mContext.getResources().getResourceEntryName(images[i]);
		}
		return "texture " + texture;
	}

	private static Field field(String name) throws Exception {
		Field field = GameRenderer.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
