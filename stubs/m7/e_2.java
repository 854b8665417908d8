// Stand-in for RxJava 3: ComputationScheduler (obfuscated m7.e_2); workers share a fixed pool of daemon threads.
package m7;

import java.util.concurrent.Executors;

public final class e_2 extends a7.l_2 {
    public e_2() {
        super(Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()),
                daemonThreads("RxComputationThreadPool-")));
    }
}
