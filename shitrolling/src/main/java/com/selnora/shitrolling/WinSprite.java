/*
 * Goal sprite that triggers a win only when the ball touches it after every heart has been eaten,
 * that is, when mHeartEat equals ResourcesManager's mheartcount and is above zero.
 */
package com.selnora.shitrolling;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

	class WinSprite extends Sprite {
		final MainGameScence scene;
		WinSprite(MainGameScence scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.scene=scene;
		}
		@Override
		protected void onManagedUpdate(float pSecondsElapsed)
		{
			if (scene.ballSprite.collidesWith(this)==true && scene.mHeartEat==ResourcesManager.getInstance().mheartcount && scene.mHeartEat>0) {
				// Freezes this sprite, so the win runnable is queued only once.
				this.setIgnoreUpdate(true);
				ResourcesManager.getInstance().activity.runOnUpdateThread(new WinRunnable(this));
			}

		}
	}
