// Stand-in for AndroidX constraintlayout core: ConstraintWidget (obfuscated u.e_2; U behaviours, t match defaults, Y dimension ratio, E has baseline, r/l width/height, P/M set width/height, J set baseline).
package u;

/**
 * Width and height read 0 and setters store nothing, unlike ConstraintWidget.
 */
public class e_2 {
    public d_2[] U;
    public int[] t;
    public float Y;
    public boolean E;

    public int r() {
        return 0;
    }

    public int l() {
        return 0;
    }

    public void P(int width) {
    }

    public void M(int height) {
    }

    public void J(int baseline) {
    }
}
