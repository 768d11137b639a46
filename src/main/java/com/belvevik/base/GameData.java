/*
 * Holds game-wide state in one lazily created instance. Sound and music flags are mirrored in the
 * "GAME" shared preferences file; rounds, wins and timing are kept as plain public counters and
 * timestamps that other code reads and writes directly. init must run before any setter, because
 * the setters write through the editor that init creates. resetData clears the round and win
 * counts between matches.
 */
package com.belvevik.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData
{
	public static final String MYPREFS = "GAME";
	
	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";

	/**
	 * Static, and created only by the first init call; because of its null check, later init calls
	 * do nothing.
	 */
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
		
	private static GameData INSTANCE;
	
	private boolean mSoundEnabled;
	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	
	public int mGameMode = 0;
	
	public int mGameRound = 0;
	
	public static int totalRound = 3;
	
	public int pwincount0 = 0;
	public int pwincount1 = 0;
	
	public boolean isfulladshowed;
	public boolean canshowsharebutton;

	public long mUpdateTime = 0;
	public long mLaunchPlayerTime0 = 0;
	public long mLaunchWordsTime = 0;	
	public long mPlayerHitRateTime = 0;
	
	public long mPlayerLastTouchTime0 = 0;
	public long mPlayerLastTouchTime1 = 0;
	public long mPlayerRecoveryTime0 = 0;
	public long mPlayerRecoveryTime1 = 0;	
	public long mLaunchShootSoundTime0 = 0;
	public long mLaunchShootSoundTime1 = 0;
	
	/**
	 * Synchronized so that two threads cannot both see INSTANCE as null and create separate
	 * instances.
	 */
	public static synchronized GameData getInstance()
	{
		if(INSTANCE == null)
			INSTANCE = new GameData();
		
		return INSTANCE;
	}

	public synchronized void init(Context pContext)
	{
		if(gamePreferences == null)
		{
			gamePreferences = pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
			editor = gamePreferences.edit();
			// Missing keys default to true, so a fresh install starts with all three flags set.
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			isfulladshowed = false;
			canshowsharebutton = true;
		}
	}
	
	public synchronized boolean isSoundMuted()
	{
		return mSoundEnabled;
	}

	public synchronized boolean getmSoundSwitch()
	{
		return mSoundSwitch;
	}
	
	public synchronized boolean getmMusicSwitch()
	{
		return mMusicSwitch;
	}

	
	public synchronized void setSoundMuted(boolean pEnableSound)
	{
		mSoundEnabled = pEnableSound;
		
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		// commit writes to storage synchronously before returning, so each setter blocks the
		// calling thread for the write.
		editor.commit();
	}
	
	public synchronized void setmSoundSwitch(boolean sound)
	{
		mSoundSwitch = sound;
		
		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}
	
	public synchronized void setmMusicSwitch(boolean music)
	{
		mMusicSwitch = music;
		
		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}
	
	public void resetData()
	{
		mGameRound = 0;
		pwincount0 = 0;
		pwincount1 = 0;
	}
	
}
