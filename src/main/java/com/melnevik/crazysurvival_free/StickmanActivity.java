/*
 * Hosts the game screen and coordinates play through public static flags that dialogs and
 * lifecycle callbacks set. onCreate reads the sound setting and a JSON save string from private
 * preferences, creates two looping MediaPlayers and installs a GameView. onPause copies
 * GameRenderer fields into JSON, stores them together with soundOn, and pauses the music and sound
 * effects. onResume reverses those pauses. Dialog choices are reported back only by setting flags
 * such as pauseGame, restartGame, playGame and exitToMM. onDestroy releases the audio only when
 * the user chose to leave.
 */
package com.melnevik.crazysurvival_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.facebook.android.Facebook;
import com.melnevik.crazysurvival2.R;
import com.melnevik.crazysurvival2.gutils.AdsManager;
import com.melnevik.crazysurvival2.gutils.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StickmanActivity extends Activity {
	
	/**
	 * playGame marks a running round, pauseGame freezes it and restartGame asks for a new round;
	 * the dialogs and lifecycle methods below set these flags.
	 */
	public static boolean playGame = false;
	public static boolean pauseGame = false;
	public static boolean restartGame = true;
	public static boolean pausePlayerFon;
	public static boolean pausePlayerGP;
	public static boolean mainMain = true;
	public static boolean shareMain = false;
	public static boolean helpMain = false;
	public static boolean aboutMain = false;
	public static boolean scoreMain = false;
	public static boolean quitDialog = false;
	public static boolean finalDialog = false;
	public static boolean soundOn;
	public static boolean isScreenOn = true;
	/**
	 * blockScreen records that onPause, rather than the player, paused a running game, so that
	 * onResume can unpause it.
	 */
	public static boolean blockScreen = false;
	public static boolean destroyScreen = false;
	public static boolean destroyS = false;
	public static boolean saveGame = false;
	public static boolean save = false;
	public static boolean tsv = false;
	public static boolean browser = false;
	
	static final String gameName = "Stickman Survival";
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameID = "YOUR_GAME_ID";
	static final String mLeaderboardID = "YOUR_LEADERBOARD_ID";
	
	/**
	 * Holds the JSON string built by getJSON and is persisted under the "Save" preference key.
	 */
	static String Save = "";
	
	public static final String API_KEY = "YOUR_FACEBOOK_APP_ID";
	public static final String[] permissions = {"publish_stream"};
	
	public static Facebook facebook = new Facebook(API_KEY);
		
	public static boolean exitToMM = false;
	
	public static MediaPlayer fon;
	public static MediaPlayer bg;
	
	private GameView gameView;
	/**
	 * Set only by a back press at the main menu or by the Yes button in Quit; onDestroy frees the
	 * audio only when it is true.
	 */
	private static boolean Exit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		NetworkUtil.init(this);
		AdsManager.showAdsOnStart(this);
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		// Sound defaults to on when no setting has been saved yet.
		soundOn = settings.getBoolean("soundOn", true);
		Save = settings.getString("Save", "");
		Exit = false;
		quitDialog = false;
		finalDialog = false;
		// The field starts as true, but each creation resets it to false.
		restartGame = false;
		tsv=false;
		
        // Both players loop but are not started here; unPauseGame restarts one only when its
        // pausePlayer flag was set.
        fon = MediaPlayer.create(this, R.raw.fon);
        fon.setLooping(true);
        bg = MediaPlayer.create(this, R.raw.africa);
        bg.setLooping(true);

		gameView = new GameView(this);

        setContentView(gameView);
	}
	
	/**
	 * Clears the browser flag before launching, so repeated calls open the URL only once until the
	 * flag is set again.
	 */
	public static void browser(Activity mContext, String msg) {
		if (browser) {
			browser = false;
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg));
			mContext.startActivity(browserIntent);
		}
	}
		
	@Override
	public void onBackPressed() {
		// Back acts in three steps: during play it asks whether to quit, in a submenu it returns
		// to the main menu, and at the main menu it leaves.
		if (playGame == true) {
			quitDialog(StickmanActivity.this);
		} else if (!mainMain) {
			mainMain = true;
			shareMain = false;
			helpMain = false;
			aboutMain = false;
		} else {
			Exit = true;
			super.onBackPressed();
		}
    }
	
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		 // Consumes a long press of the search key so the system does not handle it.
		 if ( keyCode == KeyEvent.KEYCODE_SEARCH ) 
			 return true;
		 return super.onKeyLongPress(keyCode, event);
	}
	
	public static void quitDialog(Context mContext) {
		// The two flags make the quit and final-score dialogs mutually exclusive. Showing either
		// dialog pauses the game.
		if (!quitDialog && !finalDialog) {
        	quitDialog = true;
        	pauseGame = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("Are you sure you want to quit?")
				.setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Relies on GameRenderer.mSound existing when the button is pressed. Yes
						// leaves pauseGame set while it sends the game back to the menu.
						GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
						playGame = false;
						quitDialog = false;
						exitToMM = true;
					}
				})
			    .setNegativeButton("No", new DialogInterface.OnClickListener() {
			      @Override
			      public void onClick(DialogInterface dialog, int id) {
			    	  GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			    	  pauseGame = false;
			    	  quitDialog = false;
			      }
			    }) 
			    .setOnCancelListener(new DialogInterface.OnCancelListener() {
			      @Override
			      public void onCancel(DialogInterface dialog) {
			    	  // Cancelling with back or a tap outside behaves like No, but without the
			    	  // button sound.
			    	  pauseGame = false;
			    	  quitDialog = false;
			      }
			    });
			builder.create().show();
	    }
	}
	
	
	/**
	 * Shows the score. Cancelling acts like PLAY AGAIN, so only MENU returns to the main menu.
	 */
	public static void finalDialog(Context mContext, int scoreBall) {
		if (!finalDialog && !quitDialog) {
        	finalDialog = true;
        	pauseGame = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("Your score is:")
			   .setMessage(String.valueOf(scoreBall))
			   .setCancelable(true)
				.setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
						pauseGame = false;
						restartGame = true;
						finalDialog = false;
					}
				})
			    .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
			      @Override
			      public void onClick(DialogInterface dialog, int id) {
			    	  GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
			    	  playGame = false;
			    	  finalDialog = false;
			    	  exitToMM = true;      	  
			      }
			    }) 
			    .setOnCancelListener(new DialogInterface.OnCancelListener() {
			      @Override
			      public void onCancel(DialogInterface dialog) {
			    	  pauseGame = false;
			    	  restartGame = true;
			    	  finalDialog = false;
			      }
			    });
			builder.create().show();
	    }
	}
	
	/**
	 * Unlike quitDialog, this sets no pause and shows its dialog even when another dialog is
	 * already open.
	 */
	public static void Quit(final Activity mContext) {
		quitDialog = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("Are you sure you want to quit?")
			.setCancelable(true)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Exit is set before finishing so that onDestroy, if it runs, releases the
					// audio.
					Exit = true;
					mContext.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			})
		    .setNegativeButton("No", new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int id) {
		    	  GameRenderer.mSound.playSound(Sound.SOUND_BUTTON);
		    	  quitDialog = false;
		      }
		    }) 
		    .setOnCancelListener(new DialogInterface.OnCancelListener() {
		      @Override
		      public void onCancel(DialogInterface dialog) {
		    	  quitDialog = false;
		      }
		    });
		builder.create().show();
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);

	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		unPauseGame();
		gameView.onResume();
	}
	
	private void unPauseGame() {
		final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		isScreenOn = powerManager.isScreenOn();
		// Resets keyL and keyR so an input state from before the pause does not carry over into
		// play.
		GameRenderer.keyL = false;
		GameRenderer.keyR = false;
		
		// Only a pause caused by onPause is undone here; a game paused by an open dialog stays
		// paused.
		if (playGame && blockScreen) {
			pauseGame = false;
			blockScreen = false;
		}
		// Any exception, for example from a null player or sound object, is ignored so that
		// resuming goes on.
		try {
		    // A player that onPause stopped restarts from the beginning (seekTo 0), not from where
		    // it paused.
		    if (!fon.isPlaying() && pausePlayerFon) {
		         fon.seekTo(0);
				 fon.start();
		         pausePlayerFon = false;
		    } 
		    if (!bg.isPlaying() && pausePlayerGP ) {
		         bg.seekTo(0);
				 bg.start();
		         pausePlayerGP = false;
		    }
		    // Only these four pool slots are resumed; the SOUND_FON and SOUND_GP slots are not
		    // touched here.
		    GameRenderer.mSound.resumeSound(Sound.SOUND_BUTTON);
		    GameRenderer.mSound.resumeSound(Sound.SOUND_YAUCH);
		    GameRenderer.mSound.resumeSound(Sound.SOUND_PEE);
		    GameRenderer.mSound.resumeSound(Sound.SOUND_DEAD);
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Stores seven GameRenderer fields, and setJSON reads the same keys back, so a new field must
	 * be added to both. Floats go in as doubles and are cast back.
	 */
	protected String getJSON() throws JSONException {
		JSONObject main = new JSONObject();
		main.put("xH", GameRenderer.xH);
		main.put("lifeHumen", GameRenderer.lifeHumen);
		main.put("scoreBall", GameRenderer.scoreBall);
		main.put("levelSec", GameRenderer.levelSec);
		main.put("loopSec", GameRenderer.loopSec);
		main.put("loopDeadSec", GameRenderer.loopDeadSec);
		main.put("gBall", GameRenderer.gBall);
	    return main.toString();
	}
	
	protected static void setJSON(String pValue) throws JSONException {
		JSONObject main = new JSONObject(pValue);
		// A missing key makes getDouble or getInt throw, which stops the restore with the earlier
		// fields already assigned.
		GameRenderer.xH = (float) main.getDouble("xH");
        GameRenderer.lifeHumen = main.getInt("lifeHumen");
        GameRenderer.scoreBall = main.getInt("scoreBall");
        GameRenderer.levelSec = main.getInt("levelSec");
        GameRenderer.loopSec = main.getInt("loopSec");
        GameRenderer.loopDeadSec = main.getInt("loopDeadSec");
        GameRenderer.gBall = (float) main.getDouble("gBall");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		gameView.onPause();
		pauseGame();
	}
	
	private void pauseGame() {

		try {
			// If building the JSON fails, Save keeps its previous value and that value is
			// persisted.
			Save = getJSON();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		isScreenOn = powerManager.isScreenOn();
		
		
		// commit writes the preferences synchronously on the calling thread before the players are
		// paused.
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean("soundOn", soundOn);
    	editor.putString("Save", Save);
	     // Commit the edits!
	    editor.commit();
	    
		// A game that is running and not already paused is marked with blockScreen, so onResume
		// knows to unpause it.
		if (playGame && !pauseGame) {
			blockScreen = true;
			pauseGame = true;
		}
		try {
		    if (fon.isPlaying()) {
		    	fon.pause();
		    	// The pausePlayer flags record which players were sounding, so that onResume
		    	// restarts only those.
		    	pausePlayerFon = true;
		    }
		    if (bg.isPlaying()) {
		    	bg.pause();
		    	pausePlayerGP = true;
		    }
            GameRenderer.mSound.pauseSound(Sound.SOUND_BUTTON);
		    GameRenderer.mSound.pauseSound(Sound.SOUND_YAUCH);
		    GameRenderer.mSound.pauseSound(Sound.SOUND_PEE);
		    GameRenderer.mSound.pauseSound(Sound.SOUND_DEAD);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		   super.onDestroy();
		   // Both destroy flags are set on every destruction, whether or not the user chose to
		   // exit.
		   destroyScreen = true;
		   destroyS = true;
		   if (Exit) {
			   try {
				   GameRenderer.mSound.mRelease();
				   if (fon != null) {
					   fon.release();
					   fon = null;
				   }
				   if (bg != null) {
					   bg.release();
					   bg = null;
				   }
			   } catch (Exception e)  {
			   }
		   }
	}
}
