// Stand-in for AndroidX Core: ResourcesCompat.FontCallback (obfuscated g0.b_2); only an unreached merged kind of CurveDeferredTask names it.
package g0;

import android.graphics.Typeface;

public abstract class b_2 {
    /** onFontRetrieved. */
    public abstract void j(Typeface typeface);
}
