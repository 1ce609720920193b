/* Stand-in for AndEngine's TextureManager: keeps the set of loaded textures; nothing is drawn. */
package org.andengine.opengl.texture;

import java.util.HashSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

	public void loadTexture(final BitmapTextureAtlas pTexture) { this.mTexturesLoaded.add(pTexture); }
	public void unloadTexture(final BitmapTextureAtlas pTexture) { this.mTexturesLoaded.remove(pTexture); }
}
