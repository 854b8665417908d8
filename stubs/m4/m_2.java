// Stand-in for Material components: SearchViewAnimationHelper's R8-merged animator listener (obfuscated m4.m_2).
package m4;

import android.animation.AnimatorListenerAdapter;

/**
 * No callback is overridden, so every animator event does nothing here, unlike Material's
 * listener.
 */
public final class m_2 extends AnimatorListenerAdapter {
    public final n a;
    public final int b;

    public m_2(n helper, int kind) {
        this.a = helper;
        this.b = kind;
    }
}
