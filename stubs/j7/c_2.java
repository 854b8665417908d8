// Stand-in for RxJava 3: Single operators (obfuscated j7.c_2, merged): kind 2 map(Function), 3 observeOn(Scheduler),
// 4 unsubscribeOn(Scheduler); kinds 0 all / 1 any (over an Observable) are only reached by unused library code.
package j7;

public final class c_2 extends a7.m_2 {
    private final int kind;
    private final Object source;
    private final Object arg;

    public c_2(int kind, Object source, Object arg) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
    }

    @Override
    protected void subscribeActual(a7.n observer) {
        switch (kind) {
            case 2:
                ((a7.m_2) source).c(new MapObserver(observer, (app.callback.ValueCallback) arg));
                return;
            case 3:
                new a7.ScheduledObserver.Single((a7.m_2) source, observer, (a7.l_2) arg, a7.ScheduledObserver.OBSERVE_ON).start();
                return;
            case 4:
                new a7.ScheduledObserver.Single((a7.m_2) source, observer, (a7.l_2) arg, a7.ScheduledObserver.UNSUBSCRIBE_ON).start();
                return;
            default:
                // Kinds 0 and 1 throw here instead of running RxJava's all or any.
                throw new UnsupportedOperationException("all/any are not used by the app");
        }
    }

    private static final class MapObserver implements a7.n {
        final a7.n downstream;
        final app.callback.ValueCallback mapper;

        MapObserver(a7.n downstream, app.callback.ValueCallback mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void a(b7.b_2 d) {
            downstream.a(d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(Object value) {
            Object mapped;
            try {
                mapped = java.util.Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                util.PermissionCompat.throwIfFatal(e);
                onError(e);
                return;
            }
            downstream.onSuccess(mapped);
        }
    }
}
