// Stand-in for RxJava 3: Observable.publish() (obfuscated j7.d0_2): one subscription to the source, shared by every
// observer subscribed at the time of a value; started by connect(), used through j7.g0_2 (refCount).
package j7;

import java.util.concurrent.CopyOnWriteArrayList;

public final class d0_2 extends a7.e_2 {
    private final a7.e_2 source;
    private final CopyOnWriteArrayList<a7.g_2> observers = new CopyOnWriteArrayList<>();
    private b7.c_2 connection;

    public d0_2(a7.e_2 source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        observers.add(observer);
        observer.a(() -> observers.remove(observer));
    }

    /** connect: subscribes to the source once; returns the connection. */
    synchronized b7.b_2 connect() {
        if (connection == null || connection.isDisposed()) {
            connection = new b7.c_2();
            b7.c_2 slot = connection;
            source.f(new a7.g_2() {
                @Override
                public void a(b7.b_2 d) {
                    e7.a_2.setOnce(slot, d);
                }

                @Override
                public void p(Object value) {
                    for (a7.g_2 observer : observers) {
                        observer.p(value);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    for (a7.g_2 observer : observers) {
                        observer.onError(e);
                    }
                    observers.clear();
                }

                @Override
                public void b() {
                    for (a7.g_2 observer : observers) {
                        observer.b();
                    }
                    observers.clear();
                }
            });
        }
        return connection;
    }
}
