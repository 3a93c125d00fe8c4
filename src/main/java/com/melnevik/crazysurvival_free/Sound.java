/*
 * Wraps an Android SoundPool that holds six short samples, each addressed by one of the SOUND_*
 * index constants. initSounds must run first because it creates the pool and every array. addSound
 * then loads a raw resource into a slot. The play, stop, pause and resume methods act on the
 * stream ID last recorded for that slot. Every playback method checks StickmanActivity.soundOn, so
 * clearing that flag mutes playback without unloading anything.
 */
package com.melnevik.crazysurvival_free;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Sound {
      
	private SoundPool mSoundPool;
	private AudioManager  mAudioManager;
    private Context mContext;
    
    /**
     * streamID holds the stream returned by the latest play for each slot, and indexID holds the
     * sample ID returned by load; both are indexed by the SOUND_* constants.
     */
    private int[] streamID;
    private int[] indexID;
    
    public static final int SOUND_FON = 0;
    public static final int SOUND_GP = 1;
    public static final int SOUND_BUTTON = 2;
    public static final int SOUND_YAUCH = 3;
    public static final int SOUND_PEE = 4;
    public static final int SOUND_DEAD = 5;
    
    public static final int NSOUNDS = 6;
    
    public boolean [] sounds;
    
    public void initSounds(Context theContext) {
        mContext = theContext;
        // The pool allows NSOUNDS (6) streams at once, so every slot can sound together; the last
        // argument is the quality setting, passed as 0.
        mSoundPool = new SoundPool(NSOUNDS, AudioManager.STREAM_MUSIC, 0);
        streamID = new int[NSOUNDS];
        indexID =  new int[NSOUNDS];
        sounds = new boolean[NSOUNDS];
        for(int i = 0; i < NSOUNDS; i++) sounds[i] = false;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }
    
    public void addSound(int index, int SoundID) {
        // Loading is asynchronous, so playing a slot right after adding it can return stream 0
        // until the sample is ready.
        indexID[index] = mSoundPool.load(mContext, SoundID, 1);
    }
      
    public void playSound(int index) { 
    	if (StickmanActivity.soundOn) {
    		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    		// The current music-stream volume is used for both channels; loop 0 plays once at
    		// normal rate 1f.
    		streamID[index] =  mSoundPool.play(indexID[index], streamVolume, streamVolume, 1, 0, 1f);
    	}
    }
    
    public void playLoopedSound(int index) {
    	// The flag blocks a second endless loop (loop -1) on the same index. It is set only when
    	// play starts a stream: play returns 0 while the sample is still loading.
    	if (StickmanActivity.soundOn && !sounds[index]) {
    		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    		streamID[index] =  mSoundPool.play(indexID[index], streamVolume, streamVolume, 1, -1, 1f);
    		sounds[index] = streamID[index] != 0;
    	}
    }
    
    public void stopSound(int index) {
    	if (StickmanActivity.soundOn) {
    		// Stops only the stream started most recently for this index.
    		mSoundPool.stop(streamID[index]);
    	}
    }  
    
    public void stopLoopedSound(int index) {
    	// Acts only while a loop is flagged and then clears the flag, which lets playLoopedSound
    	// start that loop again.
    	if (StickmanActivity.soundOn && sounds[index]) {
    		mSoundPool.stop(streamID[index]);
    		sounds[index] = false;
    	}
    }  
    
    public void setLoop(int index, int loop) {
        if (StickmanActivity.soundOn){
        	mSoundPool.setLoop(streamID[index], loop);
        }
    }
    
    public void pauseSound(int index) {
    	if (StickmanActivity.soundOn) {
    		mSoundPool.pause(streamID[index]);
    	}
    }
    
    public void resumeSound(int index) {
    	if (StickmanActivity.soundOn)  {
    		   mSoundPool.resume(streamID[index]);
    	}
    }
     
    /**
     * After release the pool field is null, so initSounds must run again before any sound can be
     * added or played.
     */
    public void mRelease() {
    	if (mSoundPool != null) {
    		mSoundPool.release();
    	}
        mSoundPool = null;
        mAudioManager.unloadSoundEffects();
    }
}
