// Stand-in for Material components: ExpandableBehavior (current state in b; w = onExpandedStateChange).
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public int b;

    public abstract void w(View dependency, View child, boolean expanded, boolean animated);
}
