/*
 * Runs on the update thread and asks SceneManager for the game-over scene, swallowing any
 * exception that call throws.
 */
package com.selnora.shitrolling;

class GameOverSpriteAltRunnable implements Runnable{
	final GameOverSpriteAlt gameOverSpriteAlt;
	GameOverSpriteAltRunnable(GameOverSpriteAlt gameOverSpriteAlt){
		this.gameOverSpriteAlt=gameOverSpriteAlt;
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
