// Stand-in for Material Components: NavigationBarView, a FrameLayout.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows no menu or items, unlike Material Components.
 */
public class NavigationBarView extends FrameLayout {
    public static int f_2;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
