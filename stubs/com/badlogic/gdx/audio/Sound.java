// Stand-in for the engine's Sound: there is no audio device here, so playing does nothing.
package com.badlogic.gdx.audio;

public class Sound {

	/**
	 * Returns nothing here; the engine's Sound.play returns the sound's id as a long.
	 */
	public void play() {
	}
}
