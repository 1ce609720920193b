package com.selnora.shitrolling;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

/**
 * The music and the click are static but created by the constructor, which runs once when the
 * class is first used. ResourcesManager.prepareManager must have set the activity by then.
 */
public class SFXManager {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private static final SFXManager INSTANCE = new SFXManager();
	private static Sound mClick;
	private static Music mMusic;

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
		// A missing or unreadable asset is only logged and leaves its field null.
		try {
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager
					.getInstance().activity.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.ogg");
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
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	// ---------------------------------------------
	// MUSIC METHODS
	// ---------------------------------------------

	public static void playMusic() {
		mMusic.play();
	}

	public static void pauseMusic() {
		mMusic.pause();
	}

	public static void resumeMusic() {
		mMusic.resume();
	}

	// ---------------------------------------------
	// SFX METHODS
	// ---------------------------------------------
	public static void playClick(final float rate, final float volume) {
		// Rate and volume are applied on every play. A rate of 1.0 plays at normal speed.
		mClick.setRate(rate);
		mClick.setVolume(volume);
		mClick.play();
	}
}
