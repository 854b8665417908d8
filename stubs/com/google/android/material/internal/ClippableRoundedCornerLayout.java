// Stand-in for Material Components: ClippableRoundedCornerLayout, a FrameLayout.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    public ClippableRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getCornerRadius() {
        // Always 0 in this stub; Material Components returns the current clip radius.
        return 0f;
    }
}
