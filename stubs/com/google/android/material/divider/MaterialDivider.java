// Stand-in for Material Components: MaterialDivider (a thin horizontal line).
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike Material's divider, this stub ignores the divider thickness, colour and inset attributes:
 * it draws a fixed colour round(density) pixels tall, at least 1.
 */
public class MaterialDivider extends View {
    private final Paint paint = new Paint();
    private final int thickness;

    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        // Material's default divider colour: black at 12% alpha.
        paint.setColor(0x1F000000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : thickness;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight(), paint);
    }
}
