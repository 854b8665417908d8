// Stand-in for Material components: ShapeAppearanceModel (obfuscated shape.ShapeAppearanceModel).
package shape;

/**
 * Holds no corner or edge settings, unlike Material's class.
 */
public class ShapeAppearanceModel {
}
