// Stand-in for AndroidX Lifecycle: DefaultLifecycleObserver (obfuscated e_2).
package androidx.lifecycle;

/** b onCreate, c onStart, a onResume, e onPause, f onStop, g onDestroy. */
public interface e_2 {
    /**
     * All abstract; AndroidX gives empty defaults.
     */
    void a(LifecycleOwner owner);

    void b(LifecycleOwner owner);

    void c(LifecycleOwner owner);

    void e(LifecycleOwner owner);

    void f(LifecycleOwner owner);

    void g(LifecycleOwner owner);
}
