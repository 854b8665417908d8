// Stand-in for RxJava 3: SingleDelay's OnError / OnSuccess runnables (obfuscated e0.f, merged): kind 5 error, 6 success.
package e0;

import app.db.curve.ProductSampleDao;

public final class f implements Runnable {
    private final int kind;
    private final ProductSampleDao parent;
    private final Object value;

    /** kind 5: delivers the error. */
    public f(Object parent, Object error, int kind, boolean unused) {
        this.kind = kind;
        this.parent = (ProductSampleDao) parent;
        this.value = error;
    }

    /** kind 6: delivers the value. */
    public f(int kind, Object parent, Object value) {
        this.kind = kind;
        this.parent = (ProductSampleDao) parent;
        this.value = value;
    }

    @Override
    public void run() {
        a7.n downstream = (a7.n) parent.data;
        if (kind == 5) {
            downstream.onError((Throwable) value);
        } else {
            downstream.onSuccess(value);
        }
    }
}
