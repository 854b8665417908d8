// Stand-in for Material Components: AppBarLayout, a vertical LinearLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    /** Last window insets, when the bar fits system windows. */
    public p0.d2_2 h;
    /** Status bar foreground. */
    public Drawable w;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return h != null ? h.d() : 0;
    }
}
