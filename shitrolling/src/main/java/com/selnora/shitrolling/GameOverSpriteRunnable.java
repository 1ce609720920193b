/*
 * Update-thread task that builds the game-over scene through SceneManager and discards any
 * exception it throws.
 */
package com.selnora.shitrolling;

class GameOverSpriteRunnable implements Runnable{
	final GameOverSprite gameOverSprite;
	GameOverSpriteRunnable(GameOverSprite gameOverSprite){
		this.gameOverSprite=gameOverSprite;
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
