// Stand-in for Material Components: ScrimInsetsFrameLayout, a FrameLayout.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no scrim over the insets, unlike Material Components.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {
    /** Inset foreground. */
    public Drawable b;
    /** Insets rect. */
    public Rect c;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onInsetsChanged */
    public void e(p0.d2_2 insets) {
    }
}
