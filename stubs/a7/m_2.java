// Stand-in for RxJava 3: Single (obfuscated a7.m_2).
package a7;

import java.util.concurrent.CountDownLatch;

public abstract class m_2<T> {
    protected abstract void subscribeActual(n observer);

    /** subscribe */
    public final void c(n observer) {
        e_2.subscribe(observer, () -> subscribeActual(observer));
    }

    /** delay(1, SECONDS) on the computation scheduler; errors are not delayed. */
    public final k7.b_2 b() {
        return new k7.b_2(this, r7.e_2.a);
    }

    /** blockingGet */
    public final Object get() {
        CountDownLatch latch = new CountDownLatch(1);
        Object[] result = new Object[2];
        c(new n() {
            @Override
            public void a(b7.b_2 d) {
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
                latch.countDown();
            }

            @Override
            public void onSuccess(Object value) {
                result[0] = value;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // The wait is interrupted here without disposing the subscription, so the Single keeps
            // running; RxJava's blockingGet disposes it first.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        if (result[1] != null) {
            Throwable e = (Throwable) result[1];
            // An Error is wrapped in a RuntimeException here, while RxJava's blockingGet rethrows
            // an Error unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return result[0];
    }
}
