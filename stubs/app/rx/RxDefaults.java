// Stand-in for RxJava 3: Flowable's default buffer size (renamed app.rx.RxDefaults); only unused library code reads it.
package app.rx;

public final class RxDefaults {
    public static int bufferSize = 128;

    private RxDefaults() {
    }
}
