/* Stand-in for AndEngine's Sound: keeps its rate and volume; no sound is made. */
package org.andengine.audio.sound;

public class Sound {
	private float mRate = 1, mVolume = 1;

	public void setRate(final float pRate) { this.mRate = pRate; }
	public void setVolume(final float pVolume) { this.mVolume = pVolume; }

	public void play() {
	}
}
