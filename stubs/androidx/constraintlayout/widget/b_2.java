// Stand-in for AndroidX constraintlayout: ConstraintLayout.Measurer (obfuscated androidx.constraintlayout.widget.b_2; b = measure).
package androidx.constraintlayout.widget;

/**
 * Empty here, so nothing is measured; the library's measurer measures the child view and fills in
 * the measure result.
 */
public class b_2 implements v.c_2 {
    public void b(u.e_2 widget, v.b_2 measure) {
    }
}
