// Stand-in for AndroidX core: TypefaceCompat's implementation holder (obfuscated typeface.TypefaceFactory; impl = sTypefaceCompatImpl).
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fontprovider.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        // Always null here, where AndroidX builds a Typeface from the fonts.
        return null;
    }
}
