// Stand-in for RxJava 3: Observer (obfuscated a7.g_2).
package a7;

public interface g_2 {
    /** onSubscribe */
    void a(b7.b_2 d);

    /** onNext */
    void p(Object value);

    void onError(Throwable e);

    /** onComplete */
    void b();
}
