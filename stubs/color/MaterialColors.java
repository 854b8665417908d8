// Stand-in for Material components: MaterialColors (obfuscated color.MaterialColors).
package color;

import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {
    private MaterialColors() {
    }

    public static int getColor(int colorAttr, View view) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(colorAttr, value, true);
        return value.data;
    }
}
