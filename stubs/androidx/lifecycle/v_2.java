// Stand-in for AndroidX Lifecycle: LifecycleRegistry (obfuscated v_2).
package androidx.lifecycle;

import java.util.ArrayList;

public class v_2 extends o_2 {
    /** Current state. */
    public n c = n.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<e_2> observers = new ArrayList<>();
    private final ArrayList<Runnable> stateListeners = new ArrayList<>();

    public v_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a(e_2 observer) {
        observers.add(observer);
        if (c.isAtLeast(n.CREATED)) observer.b(owner);
        if (c.isAtLeast(n.STARTED)) observer.c(owner);
        if (c.isAtLeast(n.RESUMED)) observer.a(owner);
    }

    @Override
    public n getCurrentState() {
        return c;
    }

    /** Called with no argument whenever the state changes (used by LiveData observers). */
    void addStateListener(Runnable listener) {
        stateListeners.add(listener);
    }

    void removeStateListener(Runnable listener) {
        stateListeners.remove(listener);
    }

    /** handleLifecycleEvent. */
    public void e(m_2 event) {
        // Only this event's callback runs, even when repeated; AndroidX ignores a repeat and sends
        // any skipped events in between.
        c = event.getTargetState();
        for (e_2 observer : new ArrayList<>(observers)) {
            switch (event) {
                case ON_CREATE: observer.b(owner); break;
                case ON_START: observer.c(owner); break;
                case ON_RESUME: observer.a(owner); break;
                case ON_PAUSE: observer.e(owner); break;
                case ON_STOP: observer.f(owner); break;
                default: observer.g(owner); break;
            }
        }
        for (Runnable listener : new ArrayList<>(stateListeners)) listener.run();
        if (c == n.DESTROYED) {
            observers.clear();
            stateListeners.clear();
        }
    }
}
