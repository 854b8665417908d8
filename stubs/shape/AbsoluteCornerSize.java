// Stand-in for Material components: AbsoluteCornerSize (obfuscated shape.AbsoluteCornerSize).
package shape;

public final class AbsoluteCornerSize implements CornerSize {
    /**
     * The size is dropped here, unlike Material's AbsoluteCornerSize, which keeps it.
     */
    public AbsoluteCornerSize(float size) {
    }
}
