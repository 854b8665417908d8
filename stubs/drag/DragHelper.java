// Stand-in for AndroidX customview: ViewDragHelper (obfuscated drag.DragHelper).
package drag;

public class DragHelper {
    public boolean continueSettling() {
        // This always returns false, so no settle is ever reported; ViewDragHelper returns true
        // while a view is still moving.
        return false;
    }
}
