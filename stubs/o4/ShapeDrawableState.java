// Stand-in for Material components: MaterialShapeDrawable's state (a = shape appearance model); the code names it only as o4.j_2.b.
package o4;

public final class ShapeDrawableState {
    public ShapeModel a = new ShapeModel();
}
