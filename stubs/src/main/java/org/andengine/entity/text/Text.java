/* Stand-in for AndEngine's Text: keeps its text, font and options; nothing is drawn. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final TextOptions mTextOptions;
	private final CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Size stays 0 here, while AndEngine measures a Text by its font.
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mText = pText;
		this.mTextOptions = pTextOptions;
	}

	public CharSequence getText() { return this.mText; }
}
