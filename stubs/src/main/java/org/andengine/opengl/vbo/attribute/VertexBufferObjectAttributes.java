/* Stand-in for AndEngine's VertexBufferObjectAttributes: nothing is drawn, so it holds nothing. */
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
