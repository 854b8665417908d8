// Stand-in for Material Components: NavigationRailView.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Applies no window insets and shows no menu, unlike Material Components.
 */
public class NavigationRailView extends NavigationBarView {
    /** Explicit padding-top / padding-bottom / padding-start system-window flags. */
    public Boolean i;
    public Boolean j;
    public Boolean k;

    public NavigationRailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
