// Stand-in for RxJava 3: DisposableHelper (obfuscated e7.a_2).
package e7;

import b7.b_2;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    /** Marker stored in a slot once it is disposed. */
    public static final b_2 DISPOSED = () -> {
    };

    private a_2() {
    }

    /** dispose: marks the slot disposed and disposes what it held. */
    public static void a(AtomicReference<b_2> slot) {
        b_2 current = slot.getAndSet(DISPOSED);
        if (current != DISPOSED && current != null) {
            current.c();
        }
    }

    /** replace: puts d into the slot without disposing the old one; a disposed slot disposes d. */
    public static void e(AtomicReference<b_2> slot, b_2 d) {
        for (;;) {
            b_2 current = slot.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.c();
                }
                return;
            }
            if (slot.compareAndSet(current, d)) {
                return;
            }
        }
    }

    /** setOnce: first upstream wins; later ones are disposed. */
    public static boolean setOnce(AtomicReference<b_2> slot, b_2 d) {
        if (!slot.compareAndSet(null, d)) {
            // A rejected d is disposed silently here; RxJava's setOnce also reports a protocol
            // violation unless the slot is already disposed.
            d.c();
            return false;
        }
        return true;
    }
}
