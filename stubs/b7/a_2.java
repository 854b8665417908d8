// Stand-in for RxJava 3: CompositeDisposable (obfuscated b7.a_2); the app only adds to it and clears it.
package b7;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private final List<b_2> items = new ArrayList<>();

    public a_2(int unused) {
    }

    /** add */
    public synchronized void a(b_2 item) {
        items.add(item);
    }

    /** clear: disposes every item; the container stays usable. */
    public void e() {
        List<b_2> copy;
        synchronized (this) {
            copy = new ArrayList<>(items);
            items.clear();
        }
        for (b_2 item : copy) {
            // An exception here skips later items; RxJava disposes all first.
            item.c();
        }
    }
}
