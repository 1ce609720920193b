/*
 * Second game-over trigger: on each update it tests the scene's ball for overlap and, on contact,
 * defers creating the game-over scene to the update thread through a GameOverSpriteAltRunnable.
 */
package com.selnora.shitrolling;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class GameOverSpriteAlt extends Sprite {
	final MainGameScence scene;
	GameOverSpriteAlt(MainGameScence scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene=scene;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		if (scene.ballSprite.collidesWith(this)==true) {
			ResourcesManager.getInstance().activity.runOnUpdateThread(new GameOverSpriteAltRunnable(this));
		}

	}
}
