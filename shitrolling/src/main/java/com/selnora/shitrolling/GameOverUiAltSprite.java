/*
 * Watches for the scene's ball touching this sprite and, on the first overlapping frame, queues a
 * GameOverUiAltRunnable holding this sprite on the engine's update thread.
 */
package com.selnora.shitrolling;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class GameOverUiAltSprite extends Sprite {
	final MainGameScence scene;
	GameOverUiAltSprite(MainGameScence scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene=scene;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		// Tested on every managed update, so scene.ballSprite must already be set before this
		// sprite's first update.
		if (scene.ballSprite.collidesWith(this)==true) {
			Log.d("ALOLA", "VA CHAM");
			// Stops further updates so the game over is queued once, on the update thread.
			this.setIgnoreUpdate(true);
			ResourcesManager.getInstance().activity.runOnUpdateThread(new GameOverUiAltRunnable(this));
		}

	}
}
