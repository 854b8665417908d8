// Stand-in for RxJava 3: Scheduler (obfuscated a7.l_2); its workers run their tasks on the Executor it is made with.
package a7;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class l_2 {
    private final Executor executor;

    protected l_2(Executor executor) {
        this.executor = executor;
    }

    /** createWorker */
    public final SchedulerWorker a() {
        return new SchedulerWorker(executor);
    }

    /** scheduleDirect: runs the task once on a worker of its own; disposing the result cancels it. */
    public b7.b_2 c(Runnable run, long delay, TimeUnit unit) {
        SchedulerWorker worker = a();
        worker.schedule(() -> {
            try {
                run.run();
            } finally {
                worker.c();
            }
        }, delay, unit);
        return worker;
    }

    /** Makes daemon threads named prefix1, prefix2, ... */
    protected static ThreadFactory daemonThreads(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return run -> {
            Thread thread = new Thread(run, prefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
