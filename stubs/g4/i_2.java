// Stand-in for Material components: MaterialMainContainerBackHelper (obfuscated g4.i_2; j = initial hide bounds, k = hide-to-clip bounds, b() = expanded corner size).
package g4;

import android.graphics.Rect;
import android.view.View;

public final class i_2 {
    public Rect j;
    public Rect k;

    public i_2(View view) {
    }

    public float b() {
        return 0f;
    }
}
