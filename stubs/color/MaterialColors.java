// Stand-in for Material components: MaterialColors (obfuscated color.MaterialColors; compile-only, only the unreached MaterialButtonHelper calls it).
package color;

import android.view.View;

public final class MaterialColors {
    public static int getColor(int colorAttr, View view) {
        // Always 0, unlike Material.
        return 0;
    }
}
