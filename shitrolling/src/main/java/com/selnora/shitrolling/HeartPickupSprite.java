/*
 * Collectible heart: when the scene's ball touches it, it adds one to the scene's mHeartEat,
 * stores its position in pEfX/pEfY, and queues HeartPickupRunnable, which removes this sprite and
 * plays the effect there.
 */
package com.selnora.shitrolling;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class HeartPickupSprite extends Sprite {
    final MainGameScence scene;
	HeartPickupSprite(MainGameScence scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene=scene;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		if (scene.ballSprite.collidesWith(this)==true) {
			// Stops further updates, so a lasting overlap counts only once.
			this.setIgnoreUpdate(true);
			scene.mHeartEat=scene.mHeartEat+1;
			scene.pEfX=(int)this.getX();
			scene.pEfY=(int)this.getY();
			ResourcesManager.getInstance().activity.runOnUpdateThread(new HeartPickupRunnable(this,this));
		}
	}
}
