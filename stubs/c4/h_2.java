// Stand-in for Material components: ExtendedFloatingActionButton.Size (obfuscated c4.h_2; e = height, g = padding start, i = padding end, n = width, o = layout params).
package c4;

import android.view.ViewGroup;

public interface h_2 {
    int e();

    int g();

    int i();

    int n();

    ViewGroup.LayoutParams o();
}
