// Stand-in for Material components: ViewUtils.OnApplyWindowInsetsListener (obfuscated e4.h_2).
package e4;

import android.view.View;

public interface h_2 {
    p0.d2_2 g(View view, p0.d2_2 insets, l0_2 initialPadding);
}
