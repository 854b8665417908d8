// Stand-in for RxJava 3: Disposable (obfuscated b7.b_2): c() is dispose; the app never asks isDisposed().
package b7;

public interface b_2 {
    void c();
}
