// Stand-in for RxJava 3: ConnectableObservable.refCount() (obfuscated j7.g0_2): connects on the first observer and
// disconnects when the last one disposes.
package j7;

public final class g0_2 extends a7.e_2 {
    private final d0_2 source;
    private int count;
    private b7.b_2 connection;

    public g0_2(d0_2 source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        source.f(new a7.g_2() {
            @Override
            public void a(b7.b_2 d) {
                observer.a(new b7.b_2() {
                    boolean disposed;

                    @Override
                    public void c() {
                        if (!disposed) {
                            disposed = true;
                            d.c();
                            release();
                        }
                    }
                });
            }

            @Override
            public void p(Object value) {
                observer.p(value);
            }

            @Override
            public void onError(Throwable e) {
                // Neither an error nor completion lowers count, so the connection stays until
                // every observer disposes; RxJava's refCount drops it when the source terminates,
                // so a later observer reconnects.
                observer.onError(e);
            }

            @Override
            public void b() {
                observer.b();
            }
        });
        synchronized (this) {
            if (count++ == 0) {
                connection = source.connect();
            }
        }
    }

    private synchronized void release() {
        if (--count == 0 && connection != null) {
            connection.c();
            connection = null;
        }
    }
}
