// Stand-in for Material Components: SearchBar, a Toolbar.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always 0 here; Material Components returns the bar's corner size.
     */
    public float getCornerSize() {
        return 0f;
    }
}
