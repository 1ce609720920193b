/* Stand-in for AndEngine's Music: keeps whether it plays, loops and at what volume; no sound is made. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public boolean isPlaying() { return this.mPlaying; }
	public void play() { this.mPlaying = true; }
	public void resume() { this.mPlaying = true; }
	public void pause() { this.mPlaying = false; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
	public float getVolume() { return this.mVolume; }
	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
}
