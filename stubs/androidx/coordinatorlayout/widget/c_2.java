// Stand-in for AndroidX CoordinatorLayout: CoordinatorLayout.LayoutParams (obfuscated androidx.coordinatorlayout.widget.c_2).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The behavior field is never read; in the library, behaviors drive layout.
 */
public class c_2 extends FrameLayout.LayoutParams {
    /** The child's behavior; none here. */
    public Object a;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2(int width, int height) {
        super(width, height);
    }

    public c_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
