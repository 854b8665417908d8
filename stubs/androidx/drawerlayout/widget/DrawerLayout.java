// Stand-in for AndroidX DrawerLayout, a FrameLayout.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** isDrawerView */
    public static boolean j(View child) {
        // Always false here; the library checks the child's horizontal gravity.
        return false;
    }

    /** getDrawerLockMode */
    public int f(View drawerView) {
        return 0;
    }

    /** closeDrawer */
    public void b(View drawerView, boolean animate) {
    }
}
