// Stand-in for RxJava 3: Disposable (obfuscated b7.b_2).
package b7;

public interface b_2 {
    void c();

    boolean isDisposed();
}
