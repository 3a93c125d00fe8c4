/*
 * Draws the game's four menu screens (main, help, about and share) with OpenGL and handles their
 * touches. Each screen has a draw method and a button method. The draw method binds a pressed or a
 * normal texture from the renderer's texture arrays for each button. The button method reads the
 * renderer's latest action and menuX/menuY and sets the public key flags that the next draw reads.
 * Screens switch through static flags on StickmanActivity: mainMain, helpMain, aboutMain and
 * shareMain. The rate dialog, web view dialogs, email and market intents, and the Facebook
 * authorize and feed dialogs are all posted with runOnUiThread, so they are created on the UI
 * thread.
 */
package com.melnevik.crazysurvival_free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import com.cup.webviewmodule.WebViewDialog;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.cyrilix.ratemodule.IRateModuleListener;
import com.cyrilix.ratemodule.RateModule;

import javax.microedition.khronos.opengles.GL10;

class Menu {

	/**
	 * Each key flag is true while its button should be drawn pressed, and the button methods
	 * recompute it on every call. The four sound flags work as one state: keySoundOn and
	 * keySoundOff mean idle with sound on or off, and the Down variants mean that icon is held.
	 */
	public boolean keyPlay, keySoundOn, keySoundOff, keySoundOnDown, keySoundOffDown;
	public boolean keyHelp, keyHelpBack, keyQuit, keyAbout, keyAboutURL, keyAboutMP, 
			keyAboutClose, keyQuitYes, keyQuitNo, keyShare, keyShareF,
			keyShareT, keyShareM, keyShareClose;
	public boolean keyTrue = true;
	
	/**
	 * Supplies the touch state (action, menuX, menuY), the sprites and the texture id arrays that
	 * every method here reads.
	 */
	private GameRenderer mGR;
	private Activity mContext;
	
	/**
	 * No sound icon starts held. The idle icon follows the current StickmanActivity.soundOn, so a
	 * new Menu shows the setting as it stands.
	 */
	public Menu(GameRenderer pRenderer, Activity context) {
		keySoundOnDown = false;
		keySoundOffDown = false;
		mGR = pRenderer;
		mContext = context;
		if(StickmanActivity.soundOn) {
			keySoundOn = true;
			keySoundOff = false;
		} else {
			keySoundOn = false;
			keySoundOff = true;
		}
	}
	
	public void drawMain(GL10 gl) {
		// The background is drawn first so each button lands on top of it. Each button is drawn at
		// its top-left corner, which equals the lower bounds of its hit box in buttonMain; for
		// example, Play is drawn at (270, 300) and its box is x 270..541, y 300..425.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[2]);
		mGR.mainBg.Draw(gl, 0, 0, 1);
		
		if(keyPlay) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[9]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[10]);
		}
		mGR.mainPlay.Draw(gl, 270, 300, 1);
		
		if(keyAbout) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[1]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[0]);
		}
		// About and Share reuse one sprite, so only the bound texture and the x position tell them
		// apart.
		mGR.mainAboutShare.Draw(gl, 220, 30, 1);
		
		if(keyShare) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[16]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[15]);
		}
		mGR.mainAboutShare.Draw(gl, 405, 30, 1);
		
		if(keyHelp) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[3]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[4]);
		}
		mGR.mainHelp.Draw(gl, 580, 322, 1);
		
		if(keyQuit) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[11]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[12]);
		}
		mGR.mainQuit.Draw(gl, 40, 30, 1);
		
		// These ifs are not chained, so the last true flag would win. The transitions in
		// buttonMain and the constructor each leave exactly one of the four flags true, so exactly
		// one texture is bound before the sound sprite is drawn.
		if(keySoundOn) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[19]);
		}
		if(keySoundOnDown) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[20]);
		}
		if(keySoundOff) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[17]);
		}
		if(keySoundOffDown) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.menuTextureID[18]);
		}
		mGR.mainSound.Draw(gl, 685, 12, 1);
		
	}
	
	
	/**
	 * Touch handling for the main screen: a down or move only highlights a button while the point
	 * is inside it, and an up fires the button only if it was highlighted on the previous call.
	 */
	public void buttonMain() {
		if(mGR.action == MotionEvent.ACTION_UP) {
			keyTrue = true;
		}

		// The release check must come before the highlight update below, because on an up that
		// update clears keyPlay and the press would never fire.
		if(keyPlay && mGR.action == MotionEvent.ACTION_UP) {
			// The bounds are strict, so a release at x 270 or x 541 counts as outside Play.
			if(mGR.menuX > 270 && mGR.menuX < 541 && mGR.menuY > 300 && mGR.menuY < 425) {
				
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
					// The rate dialog is built inside a runnable on the UI thread, not directly in
					// this touch handler.
					mContext.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// The game starts once the rate dialog is skipped or not shown at all
							new RateModule(mContext, true, 100, null, "com.melnevik.crazysurvival2", "google", new IRateModuleListener() {
								
								@Override
								public void onSkipClick() {
									StickmanActivity.playGame = true;
									StickmanActivity.pauseGame = false;
									StickmanActivity.restartGame = true;
									StickmanActivity.exitToMM = false;
								}
								
								// Rating or choosing never-show-again leaves the game flags
								// untouched, so the game does not start from those two choices.
								@Override
								public void onRateItClick() {
									
								}
								
								@Override
								public void onNeverShowAgainClick() {
									
								}
								
								@Override
								public void onDialogShow() {
									
								}
								
								// These are the same four flag writes as a skip, so play starts
								// the same way whether or not the dialog appears.
								@Override
								public void onDialogNotShow() {
									StickmanActivity.playGame = true;
									StickmanActivity.pauseGame = false;
									StickmanActivity.restartGame = true;
									StickmanActivity.exitToMM = false;
								}
							});
						}
					});
			}
		}
		// An up, or a down or move outside the box, clears the highlight. On the next up the
		// release check above therefore sees keyPlay only if the last down or move was on the
		// button.
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 270 && mGR.menuX < 541 && mGR.menuY > 300 && mGR.menuY < 425) {
			keyPlay = true;
		} else {
			keyPlay = false;
		}
		
		
		// A down or move on the idle "on" icon turns it into the held state. Flow with sound on: a
		// down at (700, 50) sets keySoundOnDown; a later up at (700, 50) sets keySoundOff and
		// clears soundOn.
		if(keySoundOn && (mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE)) {
			if(mGR.menuX > 685 && mGR.menuX < 783 && mGR.menuY > 12 && mGR.menuY < 110) {
				keySoundOn = false;
				keySoundOnDown = true;
				keySoundOff = false;
				keySoundOffDown = false;
			}
		}
		// This runs for every action type. Dragging out of the box, or lifting outside it, returns
		// the icon to idle-on without changing the setting. While the point stays inside, the held
		// state is kept for the release check below.
		if(keySoundOnDown) {
			if(mGR.menuX > 685 && mGR.menuX < 783 && mGR.menuY > 12 && mGR.menuY < 110) {
				
			} else {
				keySoundOn = true;
				keySoundOnDown = false;
				keySoundOff = false;
				keySoundOffDown = false;
			}
		}
		// This fires only if the point has stayed inside the box since the down, because any exit
		// already reset keySoundOnDown above.
		if(keySoundOnDown && mGR.action == MotionEvent.ACTION_UP) {
			if(mGR.menuX > 685 && mGR.menuX < 783 && mGR.menuY > 12 && mGR.menuY < 110) {
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
				keySoundOn = false;
				keySoundOnDown = false;
				keySoundOff = true;
				keySoundOffDown = false;
				StickmanActivity.soundOn = false;
			}
		}
		// This needs a down or move, so the keySoundOff just set by an up in the block above
		// cannot be pressed again by that same up.
		if(keySoundOff && (mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE)) {
			if(mGR.menuX > 685 && mGR.menuX < 783 && mGR.menuY > 12 && mGR.menuY < 110) {
				keySoundOn = false;
				keySoundOnDown = false;
				keySoundOff = false;
				keySoundOffDown = true;
			}
		}
		if(keySoundOffDown) {
			if(mGR.menuX > 685 && mGR.menuX < 783 && mGR.menuY > 12 && mGR.menuY < 110) {
				
			} else {
				keySoundOn = false;
				keySoundOnDown = false;
				keySoundOff = true;
				keySoundOffDown = false;
			}
		}
		// This mirrors the turn-off path: a release inside the box while keySoundOffDown is set
		// turns the setting back on.
		if(keySoundOffDown && mGR.action == MotionEvent.ACTION_UP) {
			if(mGR.menuX > 685 && mGR.menuX < 783 && mGR.menuY > 12 && mGR.menuY < 110) {
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
				keySoundOn = true;
				keySoundOnDown = false;
				keySoundOff = false;
				keySoundOffDown = false;
				StickmanActivity.soundOn = true;
			}
		}

		// Like Play, the release check runs before the highlight update, because an up clears
		// keyHelp there.
		if(keyHelp && mGR.action == MotionEvent.ACTION_UP) {
			if(mGR.menuX > 580 && mGR.menuX < 796 && mGR.menuY > 322 && mGR.menuY < 425) {
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
				StickmanActivity.helpMain = true;
				StickmanActivity.mainMain = false;
			}
		}
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 580 && mGR.menuX < 796 && mGR.menuY > 322 && mGR.menuY < 425) {
			keyHelp = true;
		} else {
			keyHelp = false;
		}
		
		
		if(keyAbout && mGR.action == MotionEvent.ACTION_UP) {
			if(mGR.menuX > 220 && mGR.menuX < 394 && mGR.menuY > 30 && mGR.menuY < 118) {
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
				StickmanActivity.aboutMain = true;
				StickmanActivity.mainMain = false;
			}
		}
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 220 && mGR.menuX < 394 && mGR.menuY > 30 && mGR.menuY < 118) {
			keyAbout = true;
		} else {
			keyAbout = false;
		}

		if(keyShare && mGR.action == MotionEvent.ACTION_UP) {
			if(mGR.menuX > 405 && mGR.menuX < 579 && mGR.menuY > 30 && mGR.menuY < 118) {
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
				StickmanActivity.shareMain = true;
				StickmanActivity.mainMain = false;
			}
		}
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 405 && mGR.menuX < 579 && mGR.menuY > 30 && mGR.menuY < 118) {
			keyShare = true;
		} else {
			keyShare = false;
		}

		if(keyQuit && mGR.action == MotionEvent.ACTION_UP) {
			if(mGR.menuX > 40 && mGR.menuX < 163 && mGR.menuY > 30 && mGR.menuY < 158) {
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
				// Quit runs through the renderer's context on the UI thread.
				mGR.mContext.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						StickmanActivity.Quit(mGR.mContext);
					}
				});
			}
		}
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 40 && mGR.menuX < 163 && mGR.menuY > 30 && mGR.menuY < 158) {
			keyQuit = true;
		} else {
			keyQuit = false;
		}
		
		
	}
	
	
	public void drawHelp(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.helpTextureID[2]);
		mGR.mainBg.Draw(gl, 0, 0, 1);
		
		if(keyHelpBack) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.helpTextureID[1]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.helpTextureID[0]);
		}
		mGR.helpBack.Draw(gl, 15, 15, 1);
	}
	
	/**
	 * Same press-then-release rule as buttonMain, for the single back button, which returns to the
	 * main screen.
	 */
	public void buttonHelp() {
		if(keyHelpBack && mGR.action == MotionEvent.ACTION_UP) {
			if(mGR.menuX > 15 && mGR.menuX < 255 && mGR.menuY > 15 && mGR.menuY < 118) {
				GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
				StickmanActivity.helpMain = false;
				StickmanActivity.mainMain = true;
			}
		}
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 15 && mGR.menuX < 255 && mGR.menuY > 15 && mGR.menuY < 118) {
			keyHelpBack = true;
		} else {
			keyHelpBack = false;
		}
	}
	
	/**
	 * The close button and both icons take their textures from shareTextureID. The icons use the
	 * same keyShareF and keyShareT flags as the share screen.
	 */
	public void drawAbout(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.aboutTextureID[0]);
		mGR.mainBg.Draw(gl, 0, 0, 1);
		
		if(keyAboutClose) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[1]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[0]);
		}
		mGR.shareClose.Draw(gl, 290, 360, 1);
		
		if(keyShareF) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[3]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[2]);
		}
		mGR.shareIcon.Draw(gl, 59, 67, 1);
		if(keyShareT) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[8]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[7]);
		}
		mGR.shareIcon.Draw(gl, 620, 58, 1);
		if(keyAboutURL) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.aboutTextureID[2]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.aboutTextureID[1]);
		}
		mGR.aboutURL.Draw(gl, 321, 205, 1);
		
		if(keyAboutMP) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.aboutTextureID[4]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.aboutTextureID[3]);
		}
		mGR.aboutMP.Draw(gl, 227, 313, 1);
		
	}

	/**
	 * Unlike buttonMain, each button here fires on any up inside its box, whether or not it was
	 * highlighted before. Each highlight check runs before its release check, and an up always
	 * clears the highlight.
	 */
	public void buttonAbout() {
		
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 59 && mGR.menuX < 179 && mGR.menuY > 67 && mGR.menuY < 177) {
			keyShareF = true;
		} else {
			keyShareF = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 59 && mGR.menuX < 179 && mGR.menuY > 67 && mGR.menuY < 177) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			StickmanActivity.browser = true;
			// Every hit box on this screen starts above x 59, so -1 is outside all of them. The
			// later checks in this call miss, and any later call that sees the same action and
			// point finds no button under it.
			mGR.menuX = -1;
			mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Opens the first icon's fixed address in a WebViewDialog instead of leaving
					// the app.
					new WebViewDialog(mContext, "http://www.studio.example/r.php?s=fb&n=17&p=31").show();
				}
			});

			
		}

		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 620 && mGR.menuX < 740 && mGR.menuY > 58 && mGR.menuY < 168) {
			keyShareT = true;
		} else {
			keyShareT = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 620 && mGR.menuX < 740 && mGR.menuY > 58 && mGR.menuY < 168) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			StickmanActivity.browser = true;
			mGR.menuX = -1;
			mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					new WebViewDialog(mContext, "http://www.studio.example/r.php?s=tw&n=17&p=31").show();
				}
			});
		}

		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 321 && mGR.menuX < 732 && mGR.menuY > 205 && mGR.menuY < 269) {
			keyAboutURL = true;
		} else {
			keyAboutURL = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 321 && mGR.menuX < 732 && mGR.menuY > 205 && mGR.menuY < 269) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			mGR.menuX = -1;
			mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Builds an ACTION_SEND intent with type text/html, one fixed recipient, a
					// subject and an empty body, and starts it from the activity so the user picks
					// an app to send with.
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("text/html");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Stickman Survival  1.0.2");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
					mContext.startActivity(emailIntent);
				}
			});
		}

		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 227 && mGR.menuX < 598 && mGR.menuY > 313 && mGR.menuY < 377) {
			keyAboutMP = true;
		} else {
			keyAboutMP = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 227 && mGR.menuX < 598 && mGR.menuY > 313 && mGR.menuY < 377) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			mGR.menuX = -1;
			mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// A market: URI with a publisher search query, viewed with ACTION_VIEW. The
					// inner quotes are escaped Java quotes around the publisher name.
					String url = "market://search?q=pub:\"Sample Studio\"";
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					mContext.startActivity(browserIntent);
				}
			});
		}
		

		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 290 && mGR.menuX < 512 && mGR.menuY > 360 && mGR.menuY < 456) {
			keyAboutClose = true;
		} else {
			keyAboutClose = false;
		}
		// Close only swaps the screen flags and does not reset menuX, unlike the other buttons on
		// this screen.
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 290 && mGR.menuX < 512 && mGR.menuY > 360 && mGR.menuY < 456) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			StickmanActivity.aboutMain = false;
			StickmanActivity.mainMain = true;
		}
		
	}
	
	/**
	 * The three share icons use one sprite at y 200, spaced 155 apart from x 180. Each hit box in
	 * buttonShare is 120 wide and 110 tall from the draw position.
	 */
	public void drawShare(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[6]);
		mGR.mainBg.Draw(gl, 0, 0, 1);
		
		if(keyShareClose) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[1]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[0]);
		}
		mGR.shareClose.Draw(gl, 290, 320, 1);
		
		if(keyShareF) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[3]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[2]);
		}
		mGR.shareIcon.Draw(gl, 180, 200, 1);
		if(keyShareT) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[8]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[7]);
		}
		mGR.shareIcon.Draw(gl, 335, 200, 1);
		if(keyShareM) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[5]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mGR.shareTextureID[4]);
		}
		mGR.shareIcon.Draw(gl, 490, 200, 1);
	}
	
	/**
	 * The first icon starts the Facebook authorize-then-post flow, the second opens a
	 * WebViewDialog, the third prepares an email and Close returns to the main screen. As in
	 * buttonAbout, a release inside a box fires without a prior highlight.
	 */
	public void buttonShare() {
		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 180 && mGR.menuX < 300 && mGR.menuY > 200 && mGR.menuY < 310) {
			keyShareF = true;
		} else {
			keyShareF = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 180 && mGR.menuX < 300 && mGR.menuY > 200 && mGR.menuY < 310) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			StickmanActivity.browser = true;
			// Moves x outside every share box (all start above 180), so the rest of this call and
			// later calls with the same up launch nothing more.
			mGR.menuX = -1;
			mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					authorizeAndPostMessage();
				}
			});

		}

		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 335 && mGR.menuX < 455 && mGR.menuY > 200 && mGR.menuY < 310) {
			keyShareT = true;
		} else {
			keyShareT = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 335 && mGR.menuX < 455 && mGR.menuY > 200 && mGR.menuY < 310) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			StickmanActivity.browser = true;
			mGR.menuX = -1;
			mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					new WebViewDialog(mContext, "http://www.studio.example/r.php?s=twapps&n=17&p=31").show();
				}
			});

		}
		

		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 490 && mGR.menuX < 610 && mGR.menuY > 200 && mGR.menuY < 310) {
			keyShareM = true;
		} else {
			keyShareM = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 490 && mGR.menuX < 610 && mGR.menuY > 200 && mGR.menuY < 310) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			mGR.menuX = -1;
			mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("text/html");
					// The recipient array holds a single empty string; only the subject and body
					// are prefilled.
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Stickman Survival");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "The funniest game I have ever played!! A man runs, screams and mmmm won't tell you! All in all the game is the funniest thing I have ever played.\nFind it on Google Play: https://play.google.com/store/apps/developer?id=Sample+Studio");
					mContext.startActivity(emailIntent);
				}
			});
		}
		

		if((mGR.action == MotionEvent.ACTION_DOWN || mGR.action == MotionEvent.ACTION_MOVE) && mGR.menuX > 290 && mGR.menuX < 512 && mGR.menuY > 320 && mGR.menuY < 416) {
			keyShareClose = true;
		} else {
			keyShareClose = false;
		}
		if(mGR.action == MotionEvent.ACTION_UP && mGR.menuX > 290 && mGR.menuX < 512 && mGR.menuY > 320 && mGR.menuY < 416) {
			GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			StickmanActivity.shareMain = false;
			StickmanActivity.mainMain = true;
		}
	}
	
	/**
	 * Reached from buttonShare through runOnUiThread. It authorizes StickmanActivity.facebook with
	 * StickmanActivity.permissions. Only onComplete goes on to postMessage; error, cancel and
	 * Facebook error each show a toast and end there, so nothing is posted without a completed
	 * authorization.
	 */
	public void authorizeAndPostMessage() {
		StickmanActivity.facebook.authorize( mContext , StickmanActivity.permissions, new Facebook.DialogListener() {
		    @Override
		    public void onComplete(final Bundle values) {
		        Toast.makeText(mContext , "Authorization successful", Toast.LENGTH_SHORT).show();
		        postMessage();
		    }

		    @Override
		    public void onError(final DialogError error) {
		    	Toast.makeText(mContext , "Error, try again later", Toast.LENGTH_SHORT).show();
		    }

		    @Override
		    public void onCancel() {
		    	Toast.makeText(mContext , "Authorization canceled", Toast.LENGTH_SHORT).show();
		    }
		    @Override
			public void onFacebookError(FacebookError e) {
		    	Toast.makeText(mContext , "Facebook error, try again later", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	 /**
	  * Opens the "feed" dialog with the fields from prepareBundle. The listener only reports the
	  * outcome by toast and changes no state.
	  */
	 private void postMessage(){
	        Bundle messageBundle = prepareBundle();
	        StickmanActivity.facebook.dialog(mContext, "feed", messageBundle, new Facebook.DialogListener() {
			    @Override
			    public void onComplete(final Bundle values) {
			        Toast.makeText(mContext , "Tnx!", Toast.LENGTH_SHORT).show();
			    }

			    @Override
			    public void onError(final DialogError error) {
			    	Toast.makeText(mContext , "Error, try again later", Toast.LENGTH_SHORT).show();
			    }

			    @Override
			    public void onCancel() {
			    	Toast.makeText(mContext , "Authorization canceled", Toast.LENGTH_SHORT).show();
			    }
			    @Override
				public void onFacebookError(FacebookError e) {
			    	Toast.makeText(mContext , "Facebook error, try again later", Toast.LENGTH_SHORT).show();
				}
	        });
	    }

	 
	    /**
	     * A Bundle keeps one value per key, so the second "description" put replaces the first.
	     * The post carries the link, the picture and the long description text.
	     */
	    private Bundle prepareBundle(){
	        Bundle postBundle = new Bundle();
	        postBundle.putString("description", "by USERNAME");
	        postBundle.putString("link", "http://www.studio.example/");
	        postBundle.putString("description","The funniest game I have ever played!! A man runs, screams and mmmm won't tell you! All in all the game is the funniest thing I have ever played.\nFind it on Google Play: https://play.google.com/store/apps/developer?id=Sample+Studio");
	        postBundle.putString("picture", "http://www.studio.example/image/fbicons/crazysurvival.png");
	  
	        return postBundle;
	 }
	
	
}
