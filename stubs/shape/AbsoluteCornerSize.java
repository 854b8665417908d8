// Stand-in for Material components: AbsoluteCornerSize (obfuscated shape.AbsoluteCornerSize).
package shape;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
