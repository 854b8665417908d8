// Stand-in for Material Components: MaterialDividerItemDecoration (a line under each list row).
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 1;

    /** Divider inset at the start, in pixels. */
    public int b;
    public final int orientation;
    public final int thickness;
    private final Paint paint = new Paint();

    public MaterialDividerItemDecoration(Context context, AttributeSet attrs, int orientation) {
        this.orientation = orientation;
        this.thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        // Material's default divider colour: black at 12% alpha.
        paint.setColor(0x1F000000);
    }

    /** setDividerColor. */
    public void d(int color) {
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (orientation == VERTICAL) {
                int bottom = child.getBottom();
                // The line is painted over the bottom of the row itself, because this stub
                // reserves no space through getItemOffsets as the library's decoration does.
                canvas.drawRect(child.getLeft() + b, bottom - thickness, child.getRight(), bottom, paint);
            } else {
                int right = child.getRight();
                canvas.drawRect(right - thickness, child.getTop() + b, right, child.getBottom(), paint);
            }
        }
    }
}
