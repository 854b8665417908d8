/*
 * Exposes getRevealInfo and setRevealInfo of a CircularReveal as an android.util.Property named
 * circularReveal, so an animator can drive the reveal geometry through the shared instance.
 */
package anim.circularreveal;

import android.util.Property;

public final class CircularRevealProperty extends Property {
    public static final CircularRevealProperty instance = new CircularRevealProperty(RevealInfo.class, "circularReveal");

    @Override
    public final Object get(Object object) {
        // Any object passed in must implement CircularReveal, or the cast throws
        // ClassCastException.
        return ((CircularReveal) object).getRevealInfo();
    }

    @Override
    public final void set(Object object, Object obj) {
        ((CircularReveal) object).setRevealInfo((RevealInfo) obj);
    }

    public CircularRevealProperty(Class cls, String str) {
        super(cls, str);
    }
}
