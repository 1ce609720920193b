/* Stand-in for AndEngine's FontManager: nothing is drawn, so it holds nothing. */
package org.andengine.opengl.font;

public class FontManager {
}
