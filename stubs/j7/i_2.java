// Stand-in for RxJava 3: Observable operators (obfuscated j7.i_2, merged): kind 0 buffer(boundary Observable),
// 1 filter(Predicate), 2 map(Function).
package j7;

import java.util.ArrayList;
import java.util.List;

public final class i_2 extends a7.e_2 {
    private final a7.e_2 source;
    private final Object arg;
    private final int kind;

    public i_2(a7.e_2 source, Object arg, int kind) {
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        if (kind == 0) {
            Buffer buffer = new Buffer(observer);
            // Hands the buffer downstream, then subscribes the boundary before the source, whereas
            // RxJava subscribes the boundary from the source's onSubscribe, after the source's
            // disposable is set.
            observer.a(buffer);
            ((a7.e_2) arg).f(buffer.boundary);
            source.f(buffer);
            return;
        }
        source.f(new a7.g_2() {
            b7.b_2 upstream;
            boolean done;

            @Override
            public void a(b7.b_2 d) {
                upstream = d;
                // Passes the upstream disposable straight downstream, whereas RxJava's map and
                // filter pass their own observer and also offer operator fusion, which this stub
                // does not.
                observer.a(d);
            }

            @Override
            public void p(Object value) {
                if (done) {
                    return;
                }
                Object out;
                try {
                    if (kind == 1) {
                        if (!((d7.Predicate) arg).isReachedThreshold(value)) {
                            return;
                        }
                        out = value;
                    } else {
                        out = java.util.Objects.requireNonNull(((app.callback.ValueCallback) arg).apply(value),
                                "The mapper function returned a null value.");
                    }
                } catch (Throwable e) {
                    util.PermissionCompat.throwIfFatal(e);
                    upstream.c();
                    onError(e);
                    return;
                }
                observer.p(out);
            }

            @Override
            public void onError(Throwable e) {
                if (done) {
                    a7.a_2.Z(e);
                    return;
                }
                done = true;
                observer.onError(e);
            }

            @Override
            public void b() {
                if (!done) {
                    done = true;
                    observer.b();
                }
            }
        });
    }

    /** Collects the source's values; each boundary value emits the collected list and starts a new one. */
    private static final class Buffer implements a7.g_2, b7.b_2 {
        final a7.g_2 downstream;
        final b7.c_2 upstream = new b7.c_2();
        final b7.c_2 other = new b7.c_2();
        List<Object> items = new ArrayList<>();
        boolean done;
        final a7.g_2 boundary = new a7.g_2() {
            @Override
            public void a(b7.b_2 d) {
                e7.a_2.setOnce(other, d);
            }

            @Override
            public void p(Object value) {
                List<Object> out;
                synchronized (Buffer.this) {
                    if (done) {
                        return;
                    }
                    out = items;
                    items = new ArrayList<>();
                }
                // Emits outside the lock with no queue or drain loop, whereas RxJava serializes a
                // boundary list against completion through a queue.
                downstream.p(out);
            }

            @Override
            public void onError(Throwable e) {
                Buffer.this.onError(e);
            }

            @Override
            public void b() {
                Buffer.this.b();
            }
        };

        Buffer(a7.g_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void a(b7.b_2 d) {
            e7.a_2.setOnce(upstream, d);
        }

        @Override
        public synchronized void p(Object value) {
            if (!done) {
                items.add(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
            }
            c();
            downstream.onError(e);
        }

        @Override
        public void b() {
            List<Object> out;
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
                out = items;
            }
            c();
            downstream.p(out);
            downstream.b();
        }

        @Override
        public void c() {
            upstream.c();
            other.c();
        }
    }
}
