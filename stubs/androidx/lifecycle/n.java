// Stand-in for AndroidX Lifecycle: Lifecycle.State (obfuscated n).
package androidx.lifecycle;

public enum n {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(n state) {
        return compareTo(state) >= 0;
    }
}
