/*
 * An immutable value that pairs a progress interceptor with a percentage, so one post carries both
 * to the main thread.
 */
package update;

import callback.ProgressInterceptor;

/**
 * One progress step of a download, posted to the main thread: the interceptor that counted it
 * and the percentage reached.
 */
public final class ProgressUpdate {
    public final ProgressInterceptor task;
    public final int progress;

    public ProgressUpdate(ProgressInterceptor task, int progress) {
        this.task = task;
        this.progress = progress;
    }
}
