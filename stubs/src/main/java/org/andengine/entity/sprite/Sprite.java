/* Stand-in for AndEngine's Sprite: an entity the size of its texture region, which can be touched and collide. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	protected final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() { return this.mTextureRegion; }

	/** Whether the scene point lies in the scaled box around the sprite's centre. */
	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - this.getSceneX()) <= this.mWidth * this.mScaleX / 2
				&& Math.abs(pY - this.getSceneY()) <= this.mHeight * this.mScaleY / 2;
	}

	public boolean collidesWith(final Sprite pOther) {
		return Math.abs(this.getSceneX() - pOther.getSceneX()) < (this.mWidth * this.mScaleX + pOther.mWidth * pOther.mScaleX) / 2
				&& Math.abs(this.getSceneY() - pOther.getSceneY()) < (this.mHeight * this.mScaleY + pOther.mHeight * pOther.mScaleY) / 2;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
