/* Stand-in for AndEngine's AnimatedSprite: steps through its tiles by time, once or looping. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private float mFrameDuration, mElapsed;
	private boolean mLoop, mRunning;
	private IAnimationListener mAnimationListener;

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Of the listener's methods, this stub only calls onAnimationFinished, while AndEngine also
	 * calls it on start, on each frame change and at each loop's end.
	 */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDuration = pFrameDurationEach / 1000f;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mElapsed = 0;
		this.mRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mRunning) {
			return;
		}
		this.mElapsed += pSecondsElapsed;
		final int tileCount = this.getTiledTextureRegion().getTileCount();
		final int frame = (int) (this.mElapsed / this.mFrameDuration);
		if (frame < tileCount || this.mLoop) {
			this.setCurrentTileIndex(frame % tileCount);
		} else {
			this.mRunning = false;
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationFinished(this);
			}
		}
	}
}
