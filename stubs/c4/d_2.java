// Stand-in for Material components: ExtendedFloatingActionButton's collapsed size source (obfuscated c4.d_2; c = view, n = width).
package c4;

import android.view.View;

public class d_2 {
    public View c;

    public int n() {
        // Always 0, unlike Material.
        return 0;
    }
}
