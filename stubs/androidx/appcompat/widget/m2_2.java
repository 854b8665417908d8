// Stand-in for Material components: SearchViewAnimationHelper's expand/collapse listener (obfuscated androidx.appcompat.widget.m2_2).
package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

public final class m2_2 extends AnimatorListenerAdapter {
    public m2_2(m4.n helper, boolean expand) {
    }
}
