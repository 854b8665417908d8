// Stand-in for Material Components: CollapsingToolbarLayout, a FrameLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    /** Last window insets, when the layout fits system windows. */
    public p0.d2_2 B;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
