// Stand-in for RxJava 3: CompositeDisposable (obfuscated b7.a_2).
package b7;

import java.util.ArrayList;
import java.util.List;

public final class a_2 implements b_2 {
    private final List<b_2> items = new ArrayList<>();
    private boolean disposed;

    public a_2(int unused) {
    }

    /** add: disposes the item at once when this container is already disposed. */
    public boolean a(b_2 item) {
        synchronized (this) {
            if (!disposed) {
                items.add(item);
                return true;
            }
        }
        item.c();
        return false;
    }

    /** clear: disposes every item; the container stays usable. */
    public void e() {
        List<b_2> copy;
        synchronized (this) {
            copy = new ArrayList<>(items);
            items.clear();
        }
        for (b_2 item : copy) {
            item.c();
        }
    }

    @Override
    public void c() {
        synchronized (this) {
            disposed = true;
        }
        e();
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }
}
