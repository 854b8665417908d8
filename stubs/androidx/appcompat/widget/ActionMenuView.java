// Stand-in for AndroidX appcompat: ActionMenuView, a LinearLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    /** Item click listener. */
    public p_2 B;
    /** Menu presenter callback. */
    public k.k_2 w;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
