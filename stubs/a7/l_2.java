// Stand-in for RxJava 3: Scheduler (obfuscated a7.l_2).
package a7;

import java.util.concurrent.TimeUnit;

public abstract class l_2 {
    /** createWorker */
    public abstract SchedulerWorker a();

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
}
