/*
 * The constructor loads sounds, builds the Menu and restores any saved game from
 * StickmanActivity.Save. onSurfaceCreated uploads five texture groups, onSurfaceChanged
 * letterboxes the 800x480 space into the view, and onDrawFrame acts each frame on
 * StickmanActivity's static screen flags. In play, restartGame and step change the static game
 * fields that StickmanActivity saves, while the touch and key fields are written from outside and
 * read by Menu and step. Game speed is tied to frames: step runs once per unpaused frame, and
 * sixty steps count as one second.
 */
package com.melnevik.crazysurvival_free;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.melnevik.crazysurvival2.R;

import org.json.JSONException;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs on the GL thread: each frame handles and draws the screen whose StickmanActivity flag is
 * set, or steps and draws the game. Everything is drawn in an 800x480 space with y pointing down.
 */
public class GameRenderer implements GLSurfaceView.Renderer {

	public static Sound mSound;
	public StickmanActivity mContext;
	private Menu mMenu;

	// Touch state written by GameView: a MotionEvent action (down, up or move) and game-space
	// coordinates.
	public int action, menuX, menuY;
	/**
	 * Held arrow keys. If both are set, step moves left and then right, so the man only shifts
	 * when one move is clamped at an edge.
	 */
	public static boolean keyL, keyR;
	// The part of the view that shows the game space; svW stays 0 until the surface is known.
	public int svX, svY, svW, svH;

	// Game state, saved and restored by StickmanActivity.
	public static float xH;
	/**
	 * levelSec counts levels from 1, loopSec counts seconds played, and loopDeadSec counts seconds
	 * since the last life was lost.
	 */
	public static int lifeHumen, scoreBall, levelSec, loopSec, loopDeadSec;
	/**
	 * Pixels the ball falls per step. It starts at START_G_BALL and grows by one at each level.
	 */
	public static float gBall;

	static final int STEPS_PER_SECOND = 60;
	static final int LIVES = 3;
	static final int LEVEL_SECONDS = 10;
	static final int DEAD_SECONDS = 2;
	static final float START_G_BALL = 4f;
	static final float MAN_SPEED = 8f;
	static final int MAN_W = 60, MAN_H = 120, MAN_Y = 280, BALL_SIZE = 50;

	float xBall, yBall;
	private int steps;
	private final Random random = new Random();

	/**
	 * Each ID array has one slot per entry of the matching image table below, and callers index
	 * the arrays by those positions.
	 */
	public int[] menuTextureID = new int[21];
	public int[] helpTextureID = new int[3];
	public int[] aboutTextureID = new int[5];
	public int[] shareTextureID = new int[9];
	private int[] gameTextureID = new int[5];

	// Images at the texture indices that Menu binds; 0 marks a slot that nothing binds.
	private static final int[] MENU_IMAGES = {R.drawable.about_0, R.drawable.about_1, R.drawable.main_bg,
			R.drawable.help_1, R.drawable.help_0, 0, 0, 0, 0, R.drawable.play_1, R.drawable.play_0, R.drawable.quit_1,
			R.drawable.quit_0, 0, 0, R.drawable.share_0, R.drawable.share_1, R.drawable.sound_off,
			R.drawable.sound_off_down, R.drawable.sound_on, R.drawable.sound_on_down};
	private static final int[] HELP_IMAGES = {R.drawable.back_0, R.drawable.back_1, R.drawable.help_bg};
	private static final int[] ABOUT_IMAGES = {R.drawable.about_bg, R.drawable.support_0, R.drawable.support_1,
			R.drawable.more_0, R.drawable.more_1};
	private static final int[] SHARE_IMAGES = {R.drawable.close_0, R.drawable.close_1, R.drawable.facebook_0,
			R.drawable.facebook_1, R.drawable.mail_0, R.drawable.mail_1, R.drawable.share_bg, R.drawable.twitter_0,
			R.drawable.twitter_1};
	private static final int[] GAME_IMAGES = {R.drawable.game_bg, R.drawable.man, R.drawable.ball,
			R.drawable.arrow_left, R.drawable.arrow_right};

	public Sprite mainBg = new Sprite(800, 480);
	public Sprite mainPlay = new Sprite(271, 125);
	public Sprite mainAboutShare = new Sprite(174, 88);
	public Sprite mainHelp = new Sprite(216, 103);
	public Sprite mainQuit = new Sprite(123, 128);
	public Sprite mainSound = new Sprite(98, 98);
	public Sprite helpBack = new Sprite(240, 103);
	public Sprite shareClose = new Sprite(222, 96);
	public Sprite shareIcon = new Sprite(120, 110);
	public Sprite aboutURL = new Sprite(411, 64);
	public Sprite aboutMP = new Sprite(371, 64);
	private Sprite man = new Sprite(MAN_W, MAN_H);
	private Sprite ball = new Sprite(BALL_SIZE, BALL_SIZE);
	private Sprite arrow = new Sprite(130, 80);

	public GameRenderer(StickmanActivity context) {
		mContext = context;
		mSound = new Sound();
		mSound.initSounds(context);
		mSound.addSound(Sound.SOUND_BUTTON, R.raw.button);
		mSound.addSound(Sound.SOUND_YAUCH, R.raw.yauch);
		mSound.addSound(Sound.SOUND_DEAD, R.raw.dead);
		mMenu = new Menu(this, context);
		// Restores the saved game only when Save is non-empty. A JSON error is printed and
		// construction carries on.
		if (!StickmanActivity.Save.equals("")) {
			try {
				StickmanActivity.setJSON(StickmanActivity.Save);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Sprite.Draw supplies vertex and texture-coordinate arrays, so both client states must be
		// on before any frame. Alpha blending lets the transparent parts of each image show what
		// lies behind.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// All textures are uploaded again here, because a newly created surface brings a new GL
		// context without the old textures.
		loadTextures(gl, menuTextureID, MENU_IMAGES);
		loadTextures(gl, helpTextureID, HELP_IMAGES);
		loadTextures(gl, aboutTextureID, ABOUT_IMAGES);
		loadTextures(gl, shareTextureID, SHARE_IMAGES);
		loadTextures(gl, gameTextureID, GAME_IMAGES);
	}

	private void loadTextures(GL10 gl, int[] textureIDs, int[] images) {
		// IDs are generated for every slot, including the skipped 0 entries, so indices stay
		// aligned with the image table.
		gl.glGenTextures(textureIDs.length, textureIDs, 0);
		for (int i = 0; i < images.length; i++) {
			if (images[i] == 0)
				continue;
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIDs[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), images[i]);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			// texImage2D copies the pixels into GL, so the bitmap can be freed straight away.
			bitmap.recycle();
		}
	}

	/**
	 * Fits the 800x480 space into the view, centred, keeping its proportions.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Example: a 1280x720 view gives scale min(1.6, 1.5) = 1.5. The game then fills a 1200x720
		// area with svX 40 and svY 0, leaving a 40-pixel bar on each side.
		float scale = Math.min(width / 800f, height / 480f);
		svW = (int) (800 * scale);
		svH = (int) (480 * scale);
		svX = (width - svW) / 2;
		svY = (height - svH) / 2;
		gl.glViewport(svX, svY, svW, svH);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Placing top at 0 and bottom at 480 makes y grow downward, matching sprite positions and
		// game-space touch coordinates.
		gl.glOrthof(0, 800, 480, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// exitToMM is a one-shot request. It selects the main menu, clears the other menu flags
		// and the pause, then resets itself.
		if (StickmanActivity.exitToMM) {
			StickmanActivity.mainMain = true;
			StickmanActivity.helpMain = false;
			StickmanActivity.aboutMain = false;
			StickmanActivity.shareMain = false;
			StickmanActivity.exitToMM = false;
			StickmanActivity.pauseGame = false;
		}
		if (StickmanActivity.playGame) {
			// StickmanActivity.bg plays during the game and fon in the menus; each branch pauses
			// the other track.
			playMusic(StickmanActivity.bg, StickmanActivity.fon);
			// The restart runs before the step, so the first step of a new game works on fresh
			// state.
			if (StickmanActivity.restartGame) {
				restartGame();
				StickmanActivity.restartGame = false;
			}
			// While paused the frame is still drawn, showing the frozen state.
			if (!StickmanActivity.pauseGame)
				step();
			drawGame(gl);
		} else {
			playMusic(StickmanActivity.fon, StickmanActivity.bg);
			// Only the first menu flag that is set is handled. If none is set, the frame stays
			// cleared.
			if (StickmanActivity.mainMain) {
				mMenu.buttonMain();
				mMenu.drawMain(gl);
			} else if (StickmanActivity.helpMain) {
				mMenu.buttonHelp();
				mMenu.drawHelp(gl);
			} else if (StickmanActivity.aboutMain) {
				mMenu.buttonAbout();
				mMenu.drawAbout(gl);
			} else if (StickmanActivity.shareMain) {
				mMenu.buttonShare();
				mMenu.drawShare(gl);
			}
		}
	}

	/**
	 * Plays one player while soundOn and pauses the other.
	 */
	private void playMusic(MediaPlayer on, MediaPlayer off) {
		if (off != null && off.isPlaying())
			off.pause();
		// Acts only when soundOn differs from the player's state, so start or pause is called once
		// per change rather than on every frame.
		if (on != null && StickmanActivity.soundOn != on.isPlaying()) {
			if (StickmanActivity.soundOn)
				on.start();
			else
				on.pause();
		}
	}

	void restartGame() {
		// (800 - 60) / 2 = 370 puts the man in the middle.
		xH = (800 - MAN_W) / 2;
		lifeHumen = LIVES;
		scoreBall = 0;
		levelSec = 1;
		loopSec = 0;
		loopDeadSec = 0;
		gBall = START_G_BALL;
		steps = 0;
		newBall();
	}

	private void newBall() {
		// nextInt(750) gives a left edge from 0 to 749, keeping the whole ball on screen. The ball
		// starts one ball height above the top.
		xBall = random.nextInt(800 - BALL_SIZE);
		yBall = -BALL_SIZE;
	}

	/**
	 * One step of play, STEPS_PER_SECOND of them a second. Once the last life is gone only the
	 * pause before the final dialog is counted.
	 */
	void step() {
		// steps wraps every 60 calls, and second is true only on the call that wraps, giving a
		// one-second tick at the frame rate.
		boolean second = ++steps >= STEPS_PER_SECOND;
		if (second)
			steps = 0;
		if (lifeHumen <= 0) {
			// The final dialog is shown through runOnUiThread because this code runs on the GL
			// thread.
			if (second && ++loopDeadSec >= DEAD_SECONDS) {
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						StickmanActivity.finalDialog(mContext, scoreBall);
					}
				});
			}
			return;
		}
		// Example: every tenth second raises levelSec and adds one to gBall. After 30 seconds the
		// ball falls 4 + 3 = 7 pixels per step.
		if (second && ++loopSec % LEVEL_SECONDS == 0) {
			levelSec++;
			gBall += 1f;
		}
		if (keyL)
			xH = Math.max(0, xH - MAN_SPEED);
		if (keyR)
			xH = Math.min(800 - MAN_W, xH + MAN_SPEED);
		yBall += gBall;
		// A ball is judged once its bottom reaches the man's top at y 280. Example: a man at 370
		// spans 370 to 430, so a ball at x 330, spanning 330 to 380, overlaps him and costs a
		// life; a ball with no overlap scores instead.
		if (yBall + BALL_SIZE >= MAN_Y) {
			if (xBall + BALL_SIZE > xH && xBall < xH + MAN_W) {
				lifeHumen--;
				mSound.playSound(Sound.SOUND_YAUCH);
				// The death sound plays on the hit that takes the last life, after the hit sound.
				if (lifeHumen == 0)
					mSound.playSound(Sound.SOUND_DEAD);
			} else {
				scoreBall++;
			}
			newBall();
		}
	}

	private void drawGame(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, gameTextureID[0]);
		mainBg.Draw(gl, 0, 0, 1);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, gameTextureID[1]);
		man.Draw(gl, xH, MAN_Y, 1);
		// After death the ball is hidden, but the man and arrows are still drawn.
		if (lifeHumen > 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, gameTextureID[2]);
			ball.Draw(gl, xBall, yBall, 1);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, gameTextureID[3]);
		// Each 130x80 arrow sits at the bottom: the left one spans x 0 to 130, the right one 670
		// to 800, both y 400 to 480.
		arrow.Draw(gl, 0, 400, 1);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, gameTextureID[4]);
		arrow.Draw(gl, 670, 400, 1);
	}
}
