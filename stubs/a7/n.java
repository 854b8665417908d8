// Stand-in for RxJava 3: SingleObserver (obfuscated a7.n).
package a7;

public interface n {
    /** onSubscribe */
    void a(b7.b_2 d);

    void onError(Throwable e);

    void onSuccess(Object value);
}
