// Stand-in for Material components: MaterialBackHandler as BackCallbackDelegate receives it (obfuscated overlay.AttachableView).
package overlay;

/**
 * Declares none of MaterialBackHandler's back-progress methods.
 */
public interface AttachableView {
}
