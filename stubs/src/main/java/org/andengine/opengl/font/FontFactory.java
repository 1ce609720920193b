/* Stand-in for AndEngine's FontFactory. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		// Unlike AndEngine, texture size and anti-alias are ignored.
		return new Font(pTypeface, pSize, pColor);
	}
}
