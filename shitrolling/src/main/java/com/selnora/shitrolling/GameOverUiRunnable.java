/*
 * Switches to the game-over scene through SceneManager when run; any exception from the switch is
 * caught and dropped.
 */
package com.selnora.shitrolling;

class GameOverUiRunnable implements Runnable{
	final GameOverUiSprite gameOverUiSprite;
	GameOverUiRunnable(GameOverUiSprite gameOverUiSprite){
		this.gameOverUiSprite=gameOverUiSprite;
	}
	@Override
	public void run() {

		try {
			SceneManager.getInstance().createGameOverScene();
		}
		catch (Exception e)
		{
		}
	}
}
