package com.selnora.shitrolling;

import org.andengine.entity.sprite.Sprite;

class HeartPickupRunnable extends MainGameScence.HeartRunnable{
	final HeartPickupSprite sprite;

	HeartPickupRunnable(HeartPickupSprite sprite, Sprite heartSprite){
		// HeartRunnable is an inner class, so it needs the enclosing scene
		sprite.scene.super(heartSprite);
		this.sprite=sprite;

	}

	@Override
	public void run() {
		try{
			// Removes and disposes the heart on the update thread, then plays the effect where the
			// sprite recorded the pickup.
			sprite.scene.detachChild(mHeart);
			mHeart.dispose();
			sprite.scene.AttackAnimated(sprite.scene.pEfX, sprite.scene.pEfY);
		}
		catch (Exception ex){}
	}
}
