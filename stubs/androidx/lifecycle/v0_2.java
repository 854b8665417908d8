// Stand-in for AndroidX Lifecycle: ViewModel (obfuscated v0_2).
package androidx.lifecycle;

public abstract class v0_2 {
    /** onCleared: the owner is finished for good. */
    public void i() {
    }
}
