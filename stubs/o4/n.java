// Stand-in for Material components: ShapeAppearanceModel.Builder (obfuscated o4.n; k = bottom edge, a() = build()).
package o4;

public final class n {
    public k_2 k;

    public ShapeModel a() {
        // Returns a fresh model that ignores k; the library's build applies the edges set on the
        // builder.
        return new ShapeModel();
    }
}
