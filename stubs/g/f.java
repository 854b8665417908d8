// Stand-in for AndroidX appcompat: DrawerArrowDrawable (obfuscated g.f; i = progress).
package g;

import android.graphics.drawable.Drawable;

public abstract class f extends Drawable {
    public float i;
}
