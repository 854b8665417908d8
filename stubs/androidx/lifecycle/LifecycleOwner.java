// Stand-in for AndroidX Lifecycle: LifecycleOwner (obfuscated t_2).
package androidx.lifecycle;

public interface LifecycleOwner {
    o_2 getLifecycle();
}
