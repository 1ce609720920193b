/*
 * Update-thread task that holds a GameOverUiAltSprite and asks SceneManager to create the
 * game-over scene, ignoring exceptions.
 */
package com.selnora.shitrolling;

class GameOverUiAltRunnable implements Runnable{
	final GameOverUiAltSprite gameOverUiAltSprite;
	GameOverUiAltRunnable(GameOverUiAltSprite gameOverUiAltSprite){
		this.gameOverUiAltSprite=gameOverUiAltSprite;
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
