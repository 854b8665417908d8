// Stand-in for AndroidX Lifecycle: LiveData (obfuscated z_2).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Holds a value; observers bound to an owner get each new value while the owner is at least
 * STARTED (and the latest one when it becomes started again); they are removed when it is destroyed.
 */
public class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private Object value = NOT_SET;
    private int version = -1;
    private final ArrayList<Binding> bindings = new ArrayList<>();
    private int activeCount;
    private final Object postLock = new Object();
    private Object pending = NOT_SET;

    public LiveData() {
    }

    public LiveData(T value) {
        this.value = value;
        version = 0;
    }

    /** getValue. */
    @SuppressWarnings("unchecked")
    public T d() {
        return value == NOT_SET ? null : (T) value;
    }

    /** setValue; main thread only. */
    public void k(T newValue) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        value = newValue;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) binding.dispatch();
    }

    /** postValue: the value is set on the main thread; only the latest of several posts is set. */
    @SuppressWarnings("unchecked")
    public void i(T newValue) {
        boolean post;
        synchronized (postLock) {
            post = pending == NOT_SET;
            pending = newValue;
        }
        if (!post) return;
        main().post(() -> {
            Object v;
            synchronized (postLock) {
                v = pending;
                pending = NOT_SET;
            }
            k((T) v);
        });
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        e(owner, observer);
    }

    /** observe. */
    public void e(LifecycleOwner owner, Observer observer) {
        // No main-thread check here, unlike AndroidX, whose observe, observeForever and
        // removeObserver throw off the main thread.
        o_2 lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == n.DESTROYED) return;
        Binding binding = new Binding(observer, lifecycle);
        // A repeat observer gets a second binding here; AndroidX ignores a repeat and throws when
        // the observer is bound to another owner.
        bindings.add(binding);
        binding.update();
    }

    /** observeForever. */
    public void observeForever(Observer observer) {
        Binding binding = new Binding(observer, null);
        bindings.add(binding);
        binding.update();
    }

    public void removeObserver(Observer observer) {
        for (Binding binding : new ArrayList<>(bindings)) {
            if (binding.observer == observer) binding.detach();
        }
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /** Called when the number of active observers goes from 0 to 1. */
    protected void onActive() {
    }

    /** Called when the number of active observers goes from 1 to 0. */
    protected void onInactive() {
    }

    static Handler main() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private final class Binding implements Runnable {
        final Observer observer;
        final o_2 lifecycle;
        boolean active;
        int lastVersion = -1;

        Binding(Observer observer, o_2 lifecycle) {
            this.observer = observer;
            this.lifecycle = lifecycle;
            // Only a v_2 lifecycle reports state changes here; AndroidX binds through the
            // lifecycle's addObserver, whatever its class.
            if (lifecycle instanceof v_2) ((v_2) lifecycle).addStateListener(this);
        }

        @Override
        public void run() {
            update();
        }

        void update() {
            if (lifecycle != null && lifecycle.getCurrentState() == n.DESTROYED) {
                detach();
                return;
            }
            boolean nowActive = lifecycle == null || lifecycle.getCurrentState().isAtLeast(n.STARTED);
            if (nowActive != active) {
                active = nowActive;
                activeCount += active ? 1 : -1;
                if (active && activeCount == 1) onActive();
                if (!active && activeCount == 0) onInactive();
            }
            dispatch();
        }

        void dispatch() {
            if (!active || lastVersion >= version || value == NOT_SET) return;
            lastVersion = version;
            observer.onChanged(value);
        }

        void detach() {
            if (!bindings.remove(this)) return;
            if (lifecycle instanceof v_2) ((v_2) lifecycle).removeStateListener(this);
            if (active) {
                active = false;
                activeCount--;
                if (activeCount == 0) onInactive();
            }
        }
    }
}
