/*
 * Holds four final CornerSize values, one per corner, plus a shared ZERO_CORNER of absolute size
 * 0. The constructor takes top-left, top-right, bottom-left, bottom-right in that order.
 */
package app.button;

import shape.AbsoluteCornerSize;
import shape.CornerSize;

public final class ShapeCorners {
	public static final AbsoluteCornerSize ZERO_CORNER = new AbsoluteCornerSize(0.0f);
	public final CornerSize bottomLeft;
	public final CornerSize bottomRight;
	public final CornerSize topLeft;
	public final CornerSize topRight;

	public ShapeCorners(CornerSize topLeft, CornerSize topRight, CornerSize bottomLeft, CornerSize bottomRight) {
		this.topLeft = topLeft;
		this.bottomLeft = bottomLeft;
		this.bottomRight = bottomRight;
		this.topRight = topRight;
	}
}
