/*
 * Owns the game's looping background music and seven preloaded sound effects, all loaded from the
 * "sfx/" asset folder when the single instance is created. Static methods reach the shared Music
 * and Sound fields and the instance's two mute flags through getInstance(). Each mute change is
 * applied to the audio at once and written back to GameData as an on/off switch, and the
 * constructor reads those switches, so the setting carries over between runs. Sound effects go
 * through playSound, which drops any request while sounds are muted.
 */
package com.belvevik.manager;

import com.belvevik.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {

	/**
	 * Built eagerly when the class is first used, so ResourcesManager's engine, activity and
	 * context must already be set by then, because the constructor reads all three.
	 */
	private static final SFXManager INSTANCE = new SFXManager();

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Static although the constructor assigns it, so every static helper below can reach it
	 * without going through the instance.
	 */
	private static Music mMusic;

	private static Sound sPower, sShoot, sWin0, sWin1, sWords, sTime, sClick;

	/**
	 * Both flags start as muted and are overwritten at the end of the constructor from the saved
	 * GameData switches.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	public SFXManager() {
		MusicFactory.setAssetBasePath("sfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(
					ResourcesManager.getInstance().engine.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		// The sounds are loaded in one try block, so an IOException on any file leaves that sound
		// and every later one in the block unassigned.
		SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		try {
			sPower = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "power.ogg");
			sShoot = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "shoot.ogg");
			sWin0 = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "win0.ogg");
			sWin1 = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "win1.ogg");
			sWords = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "words.ogg");
			sTime = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "time.ogg");
			sClick = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "click.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// GameData stores "switch on" meaning audible, so each flag is the inverse of its switch:
		// a saved sound switch of true gives mSoundsMuted false.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		if (GameData.getInstance().getmMusicSwitch()) {
			mMusicMuted = false;
		} else {
			mMusicMuted = true;
		}
		if (GameData.getInstance().getmSoundSwitch()) {
			mSoundsMuted = false;
		} else {
			mSoundsMuted = true;
		}
	
	}

	/**
	 * Mute is applied as volume 0 and unmute as full volume 1.0 on all seven effects.
	 */
	private static void setVolumeForAllSounds(float pVolume) {
		sPower.setVolume(pVolume);
		sWords.setVolume(pVolume);
		sShoot.setVolume(pVolume);
		sWin0.setVolume(pVolume);
		sWin1.setVolume(pVolume);
		sTime.setVolume(pVolume);
		sClick.setVolume(pVolume);
	}

	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}

	/**
	 * Writes the flag first so the volume choice reads the new value, then saves the inverse as
	 * the sound switch.
	 */
	public static void setSoundMuted(boolean pMuted) {
		getInstance().mSoundsMuted = pMuted;
		SFXManager
				.setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1.0f);
		GameData.getInstance().setmSoundSwitch(pMuted ? false : true);
	}

	/**
	 * Returns the new state, so true means sounds are now muted.
	 */
	public static boolean toggleSoundMuted() {
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		SFXManager
				.setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1.0f);
		GameData.getInstance().setmSoundSwitch(getInstance().mSoundsMuted ? false : true);
		return getInstance().mSoundsMuted;
	}

	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}

	/**
	 * Muting pauses rather than stops the track, so unmuting plays from where it was paused.
	 */
	public static void setMusicMuted(boolean pMuted) {
		getInstance().mMusicMuted = pMuted;
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(pMuted ? false : true);
	}

	public static boolean toggleMusicMuted() {
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(getInstance().mMusicMuted ? false : true);
		return getInstance().mMusicMuted;
	}

	/**
	 * Plays regardless of mMusicMuted, unlike resumeMusic.
	 */
	public static void playMusic() {
		mMusic.play();
	}

	public static void pauseMusic() {
		mMusic.pause();
	}

	/**
	 * Used to resume after an interruption without overriding a user's mute choice.
	 */
	public static void resumeMusic() {
		if (!isMusicMuted()) {
			mMusic.resume();
		}
	}

	public static float getMusicVolume() {
		return mMusic.getVolume();
	}

	public static void setMusicVolume(float pVolume) {
		mMusic.setVolume(pVolume);
	}

	public static void playsPower(final float pRate, final float pVolume) {
		playSound(sPower, pRate, pVolume);
	}

	public static void playsShoot(final float pRate, final float pVolume) {
		playSound(sShoot, pRate, pVolume);
	}

	public static void playsWin0(final float pRate, final float pVolume) {
		playSound(sWin0, pRate, pVolume);
	}

	public static void playsWin1(final float pRate, final float pVolume) {
		playSound(sWin1, pRate, pVolume);
	}

	public static void playsWords(final float pRate, final float pVolume) {
		playSound(sWords, pRate, pVolume);
	}

	public static void playsTime(final float pRate, final float pVolume) {
		playSound(sTime, pRate, pVolume);
	}

	public static void playsClick(final float pRate, final float pVolume) {
		playSound(sClick, pRate, pVolume);
	}

	/**
	 * Rate and volume are set on every play, so each caller's values replace the 0 or 1.0 set by
	 * setVolumeForAllSounds for that sound.
	 */
	private static void playSound(Sound pSound, final float pRate,
			final float pVolume) {
		if (!isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}
}
