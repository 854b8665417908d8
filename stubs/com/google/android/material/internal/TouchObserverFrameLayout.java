// Stand-in for Material Components: TouchObserverFrameLayout, a FrameLayout.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike Material's class, this passes intercepted touches to no observer.
 */
public class TouchObserverFrameLayout extends FrameLayout {
    public TouchObserverFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
