// Stand-in for uCrop: OverlayView (dims the image around the crop frame and draws frame and grid).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class OverlayView extends View {
    private static final int GRID_LINES = 2;

    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int dimmedColor = 0x8C000000;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();
    private final Path path = new Path();

    public OverlayView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(1f * getResources().getDisplayMetrics().density);
        gridPaint.setColor(0x80FFFFFF);
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = framePaint.getStrokeWidth();
        // The crop rectangle here always fills the view, inset by the frame stroke width, whatever
        // the image; uCrop instead fits it to the target aspect ratio set on the overlay and pads
        // it.
        cropRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (Color.alpha(dimmedColor) != 0) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRect(cropRect, Path.Direction.CCW);
            Paint dim = new Paint();
            dim.setColor(dimmedColor);
            canvas.drawPath(path, dim);
        }
        if (showCropGrid) {
            for (int i = 1; i <= GRID_LINES; i++) {
                float x = cropRect.left + cropRect.width() * i / (GRID_LINES + 1);
                float y = cropRect.top + cropRect.height() * i / (GRID_LINES + 1);
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, framePaint);
        }
    }
}
