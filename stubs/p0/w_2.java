// Stand-in for AndroidX core: OnApplyWindowInsetsListener (obfuscated p0.w_2).
package p0;

import android.view.View;

public interface w_2 {
    /** onApplyWindowInsets */
    d2_2 f(View view, d2_2 insets);
}
