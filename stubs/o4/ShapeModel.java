// Stand-in for Material components: ShapeAppearanceModel as o4 uses it (g() = toBuilder()); the code names it only through o4.n.a().
package o4;

public final class ShapeModel {
    public n g() {
        // Returns an empty builder; the library's toBuilder starts from this model's corners and
        // edges.
        return new n();
    }
}
