/*
 * Exposes the scrim color of a CircularReveal as an Integer-typed android.util.Property, so a
 * color animator can drive it through the shared instance.
 */
package anim.circularreveal;

import android.util.Property;

public final class CircularRevealScrimColorProperty extends Property {
    public static final CircularRevealScrimColorProperty instance = new CircularRevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override
    public final Object get(Object object) {
        return ((CircularReveal) object).getCircularRevealScrimColor();
    }

    @Override
    public final void set(Object object, Object obj) {
        ((CircularReveal) object).setCircularRevealScrimColor((Integer) obj);
    }

    public CircularRevealScrimColorProperty(Class cls, String str) {
        super(cls, str);
    }
}
