// Stand-in for AndroidX transition: Transition.
package androidx.transition;

public class Transition {
    /**
     * Does nothing here; AndroidX ends running animators and tells listeners.
     */
    public void cancel() {
    }
}
