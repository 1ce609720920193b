/*
 * Loads the background music and the click and explosion sounds from the mfx/ assets once, and
 * gates their playback behind two mute flags on a single eagerly created instance. That instance
 * is built when the class is first touched, and its constructor reads the activity from
 * ResourcesManager, so prepareManager must run before any call here. Static methods read the flags
 * through getInstance() and act on the static sound and music fields.
 */
package com.velreria.card.tarot;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SFXManager {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private static final SFXManager INSTANCE = new SFXManager();
	private static Sound mExplosion;
	private static Sound mClick;
	private static Sound mClick2;
	private static Music mMusic;
	/**
	 * Both flags start false, so sound and music are on until a setter or toggle changes them.
	 */
	public boolean mSoundsMuted;
	public boolean mMusicMuted;
	// ---------------------------------------------
	// GETTERS & SETTERS
	// ---------------------------------------------

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public SFXManager() {
		// create music
		MusicFactory.setAssetBasePath("mfx/");
		// Each asset group has its own try, so a missing file leaves only its own field null while
		// the rest still load.
		try {
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager
					.getInstance().activity.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.ogg");
			// Looping makes the track restart at its end until it is paused.
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		// create click Sound
		SoundFactory.setAssetBasePath("mfx/");
		try {
			mClick = SoundFactory.createSoundFromAsset(ResourcesManager
					.getInstance().activity.getSoundManager(),
					ResourcesManager.getInstance().activity, "click.mp3");
			mClick2 = SoundFactory.createSoundFromAsset(ResourcesManager
					.getInstance().activity.getSoundManager(),
					ResourcesManager.getInstance().activity, "click2.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		// create explosion sound
		try {
			mExplosion = SoundFactory.createSoundFromAsset(ResourcesManager
					.getInstance().activity.getSoundManager(),
					ResourcesManager.getInstance().activity, "explosion.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * Only mClick and mExplosion are set here. playSound overwrites the volume with its own
	 * argument, so later plays stay silent because of the mute check there, not because of this
	 * value.
	 */
	private static void setVolumeForAllSounds(float pVolume) {
		mClick.setVolume(pVolume);
		mExplosion.setVolume(pVolume);
	}

	// ---------------------------------------------
	// SOUND METHODS
	// ---------------------------------------------

	public static boolean isSoundMuted() {
		return SFXManager.getInstance().mSoundsMuted;
	}

	public static void setSoundMuted(final boolean pMuted) {
		SFXManager.getInstance().mSoundsMuted = pMuted;
		setVolumeForAllSounds((SFXManager.getInstance().mSoundsMuted) ? 0
				: 1.0f);
	}

	public static boolean toggleSoundMuted() {
		// Flips the flag and applies it; starting from unmuted, this sets the volume to 0 and
		// returns true.
		SFXManager.getInstance().mSoundsMuted = !SFXManager.getInstance().mSoundsMuted;
		setVolumeForAllSounds((SFXManager.getInstance().mSoundsMuted) ? 0
				: 1.0f);
		return SFXManager.getInstance().mSoundsMuted;
	}

	// ---------------------------------------------
	// MUSIC METHODS
	// ---------------------------------------------

	public static boolean isMusicMuted() {
		return SFXManager.getInstance().mMusicMuted;
	}

	public static void setMusicMuted(final boolean pMuted) {
		SFXManager.getInstance().mMusicMuted = pMuted;
		// Pause, not stop, is used here, so unmuting calls play on the same Music object again.
		if (SFXManager.getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
	}

	public static boolean toggleMusicMuted() {
		SFXManager.getInstance().mMusicMuted = !SFXManager.getInstance().mMusicMuted;
		if (SFXManager.getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		return SFXManager.getInstance().mMusicMuted;
	}

	public static void playMusic() {
		if (!isMusicMuted()) {
			mMusic.play();
		}
	}

	/**
	 * Pauses even when muted; resumeMusic then does nothing until music is unmuted.
	 */
	public static void pauseMusic() {
		mMusic.pause();
	}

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

	// ---------------------------------------------
	// SFX METHODS
	// ---------------------------------------------
	public static void playClick(final float rate, final float volume) {
		playSound(mClick, rate, volume);
	}

	public static void playClick2(final float rate, final float volume) {
		playSound(mClick2, rate, volume);
	}

	public static void playCrate(final float rate, final float volume) {
	}

	public static void playExplosion(final float rate, final float volume) {
		playSound(mExplosion, rate, volume);
	}

	public static void playShoot(final float rate, final float volume) {
	}

	public static void playWood(final float rate, final float volume) {
	}

	// ---------------------------------------------
	// PRIVATE METHODS
	// ---------------------------------------------
	private static void playSound(final Sound pSound, final float rate,
			final float volume) {
		// A muted sound skips every step, so its rate and volume stay as they were last set.
		if (!isSoundMuted()) {
			// Rate and volume are set on the shared Sound object, so they persist until the next
			// play of that sound.
			pSound.setRate(rate);
			pSound.setVolume(volume);
			pSound.play();
		}
	}
}
