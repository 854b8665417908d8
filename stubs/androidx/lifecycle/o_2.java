// Stand-in for AndroidX Lifecycle: Lifecycle (obfuscated o_2).
package androidx.lifecycle;

public abstract class o_2 {
    /** addObserver: the observer is brought up to the current state at once. */
    public abstract void a(e_2 observer);

    public abstract n getCurrentState();
}
