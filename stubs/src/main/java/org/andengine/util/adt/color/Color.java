/* Stand-in for AndEngine's Color. */
package org.andengine.util.adt.color;

public class Color {
	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
}
