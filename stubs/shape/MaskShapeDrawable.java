// Stand-in for Material components: Shapeable (obfuscated shape.MaskShapeDrawable).
package shape;

public interface MaskShapeDrawable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
