// Stand-in for RxJava 3: IoScheduler (obfuscated m7.j_2); workers run on a growing pool of daemon threads.
package m7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class j_2 extends a7.l_2 {
    private final ExecutorService pool;

    public j_2() {
        AtomicInteger count = new AtomicInteger();
        pool = Executors.newCachedThreadPool(run -> {
            Thread thread = new Thread(run, "RxCachedThreadScheduler-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public a7.SchedulerWorker a() {
        return new a7.SchedulerWorker(pool);
    }
}
