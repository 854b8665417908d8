// Stand-in for RxJava 3: CompletableObserver (obfuscated a7.b_2).
package a7;

public interface b_2 {
    /** onSubscribe */
    void a(b7.b_2 d);

    /** onComplete */
    void b();

    void onError(Throwable e);
}
