package com.selnora.shitrolling;

import com.games.testkit.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the rolling game, lets three seconds of game time pass and prints the screen; then plays
 * the steps given in -Dtaps (see GameDriver.play), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
	@Test
	public void launch() {
		GameDriver<MainActivity> game = new GameDriver<>(MainActivity.class);
		game.idle(3);
		System.out.println("started:\n" + game.describe());
		game.play(System.getProperty("taps", ""));
	}
}
