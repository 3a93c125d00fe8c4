package com.melnevik.crazysurvival_free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stands in for the device under Robolectric: launches the manifest's launcher activity, gives
 * the renderer a GL10 that records what each frame draws, and feeds touches to GameView.
 */
class Device {
	final ActivityController<StickmanActivity> controller;
	final StickmanActivity activity;
	final GameView view;
	final GameRenderer renderer;
	final GL10 gl;
	/** Texture bound for each quad of the last frame, in drawing order. */
	final List<Integer> drawn = new ArrayList<>();
	private int bound;
	private int nextTexture = 1;

	@SuppressWarnings("unchecked")
	Device() throws Exception {
		StickmanActivity.playGame = false;
		StickmanActivity.pauseGame = false;
		StickmanActivity.mainMain = true;
		StickmanActivity.helpMain = false;
		StickmanActivity.aboutMain = false;
		StickmanActivity.shareMain = false;
		StickmanActivity.exitToMM = false;
		StickmanActivity.browser = false;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		Class<StickmanActivity> activityClass = (Class<StickmanActivity>) Class.forName(info.activityInfo.name);
		controller = Robolectric.buildActivity(activityClass, launcher).setup();
		activity = controller.get();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Field field = GameView.class.getDeclaredField("renderer");
		field.setAccessible(true);
		renderer = (GameRenderer) field.get(view);

		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "glGenTextures":
				int[] names = (int[]) args[1];
				for (int i = 0; i < (int) args[0]; i++)
					names[(int) args[2] + i] = nextTexture++;
				break;
			case "glBindTexture":
				bound = (int) args[1];
				break;
			case "glDrawArrays":
				drawn.add(bound);
				break;
			}
			Class<?> type = method.getReturnType();
			return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
		});
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 800, 480);
	}

	List<Integer> frame() {
		drawn.clear();
		renderer.onDrawFrame(gl);
		idle();
		return drawn;
	}

	void touch(int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		frame();
	}

	/** A finger down and up at one point, a frame after each. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps PLAY; on the first run the rate prompt stays away, and the next frame starts the game. */
	void play() {
		tap(400, 360);
		frame();
	}

	/** Presses a button of the latest alert dialog and lets its answer run. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
