// Stand-in for RxJava 3: CompletableOnSubscribe (obfuscated a7.c_2).
package a7;

public interface c_2 {
    void a(h7.a_2 emitter) throws Throwable;
}
