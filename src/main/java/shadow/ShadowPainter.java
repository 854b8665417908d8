/*
 * Holds the paints, path and colors for drawing a shadow gradient. setBaseColor derives three
 * alpha steps of one base color, 0x44, 0x14 and 0, and gives the first to colorPaint; the
 * constructor starts from opaque black. The static arrays pair gradient stops with three or four
 * color slots.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import graphics.Colors;

public final class ShadowPainter {
	public static final int[] colors3 = new int[3];

	public static final float[] positions3 = { 0f, 0.5f, 1f };

	public static final int[] colors4 = new int[4];

	public static final float[] positions4 = { 0f, 0f, 0.5f, 1f };

	public final Path path = new Path();

	public final Paint clearPaint = new Paint();

	public final Paint colorPaint = new Paint();

	public final Paint blurPaint;

	public final Paint copyPaint;

	public int startColor;

	public int midColor;

	public int endColor;

	public ShadowPainter() {

		setBaseColor(0xFF000000);

		clearPaint.setColor(0);

		blurPaint = new Paint(Paint.DITHER_FLAG);
		blurPaint.setStyle(Paint.Style.FILL);

		copyPaint = new Paint(blurPaint);
	}

	public final void setBaseColor(int baseColor) {
		startColor = Colors.withAlpha(baseColor, 0x44);
		midColor = Colors.withAlpha(baseColor, 0x14);
		endColor = Colors.withAlpha(baseColor, 0);

		colorPaint.setColor(startColor);
	}

}
