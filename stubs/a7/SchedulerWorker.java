// Stand-in for RxJava 3: Scheduler.Worker. Runs its tasks one at a time, in order, on an Executor; delays are
// timed with the main Looper's Handler (SystemClock.uptimeMillis), so under Robolectric they follow the looper clock.
package a7;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SchedulerWorker implements b7.b_2 {
    private final Executor executor;
    private final ConcurrentLinkedQueue<Task> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger wip = new AtomicInteger();
    private volatile boolean disposed;

    public SchedulerWorker(Executor executor) {
        this.executor = executor;
    }

    public b7.b_2 schedule(Runnable run, long delay, TimeUnit unit) {
        Task task = new Task(run);
        long millis = unit.toMillis(delay);
        if (millis <= 0) {
            enqueue(task);
        } else if (!disposed) {
            z6.b_2.handler().postDelayed(task::enqueue, millis);
        }
        return task;
    }

    private void enqueue(Task task) {
        if (disposed || task.disposed) {
            return;
        }
        queue.offer(task);
        if (wip.getAndIncrement() == 0) {
            executor.execute(this::drain);
        }
    }

    private void drain() {
        int missed = 1;
        do {
            Task task;
            while ((task = queue.poll()) != null) {
                if (!disposed && !task.disposed) {
                    try {
                        task.run.run();
                    } catch (Throwable e) {
                        a_2.Z(e);
                    }
                }
            }
            missed = wip.addAndGet(-missed);
        } while (missed != 0);
    }

    @Override
    public void c() {
        disposed = true;
        queue.clear();
    }

    private final class Task implements b7.b_2 {
        final Runnable run;
        volatile boolean disposed;

        Task(Runnable run) {
            this.run = run;
        }

        void enqueue() {
            SchedulerWorker.this.enqueue(this);
        }

        @Override
        public void c() {
            disposed = true;
        }
    }
}
