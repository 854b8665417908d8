// Stand-in for RxJava 3: ComputationScheduler (obfuscated m7.e_2); workers share a fixed pool of daemon threads.
package m7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 extends a7.l_2 {
    private final ExecutorService pool;

    public e_2() {
        AtomicInteger count = new AtomicInteger();
        pool = Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()), run -> {
            Thread thread = new Thread(run, "RxComputationThreadPool-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public a7.SchedulerWorker a() {
        return new a7.SchedulerWorker(pool);
    }
}
