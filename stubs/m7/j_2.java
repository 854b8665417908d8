// Stand-in for RxJava 3: IoScheduler (obfuscated m7.j_2); workers run on a growing pool of daemon threads.
package m7;

import java.util.concurrent.Executors;

public final class j_2 extends a7.l_2 {
    public j_2() {
        super(Executors.newCachedThreadPool(daemonThreads("RxCachedThreadScheduler-")));
    }
}
