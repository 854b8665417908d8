// Stand-in for Material Components: SearchView, a FrameLayout.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.TouchObserverFrameLayout;

public class SearchView extends FrameLayout {
    public View b;
    public ClippableRoundedCornerLayout c;
    public FrameLayout f;
    public FrameLayout g;
    public MaterialToolbar h;
    public Toolbar i;
    public TextView j;
    public EditText k;
    public ImageButton l;
    public View m;
    public TouchObserverFrameLayout n;
    /** Animated navigation icon. */
    public boolean w;
    /** Menu items animated. */
    public boolean x_3;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** isAdjustNothingSoftInputMode */
    public boolean g() {
        // Always false in this stub; Material Components reports whether the window's soft input
        // mode is adjust-nothing.
        return false;
    }

    /** clearFocusAndHideKeyboard */
    public void f() {
    }
}
