// Stand-in for Material components: CornerSize (obfuscated shape.CornerSize).
package shape;

/**
 * Has no getCornerSize method, unlike Material's CornerSize.
 */
public interface CornerSize {
}
