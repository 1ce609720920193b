/* Stand-in for AndEngine's TiledTextureRegion: a rectangle of an atlas cut into equal tiles. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Unlike AndEngine's, it keeps no current tile index; getWidth and getHeight give one tile's size.
 */
public class TiledTextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mTextureX, mTextureY, mTileWidth, mTileHeight;
	private final int mTileCount;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mTileWidth = pWidth / pTileColumns;
		this.mTileHeight = pHeight / pTileRows;
		this.mTileCount = pTileColumns * pTileRows;
	}

	public int getTileCount() { return this.mTileCount; }
	@Override
	public BitmapTextureAtlas getTexture() { return this.mTexture; }
	@Override
	public float getWidth() { return this.mTileWidth; }
	@Override
	public float getHeight() { return this.mTileHeight; }
}
