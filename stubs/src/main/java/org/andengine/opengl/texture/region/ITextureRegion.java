/* Stand-in for AndEngine's ITextureRegion. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	/**
	 * AndEngine returns ITexture here.
	 */
	BitmapTextureAtlas getTexture();
}
