// Stand-in for Material Components: ExtendedFloatingActionButton, on the framework Button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button in this stub: unlike Material Components, it never extends or shrinks, and these
 * four fields change nothing on screen.
 */
public class ExtendedFloatingActionButton extends Button {
    /** Collapsed and expanded size settings of the extend/shrink strategies. */
    public int A;
    public int B;
    public int H;
    public int I;

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
