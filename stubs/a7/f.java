// Stand-in for RxJava 3: ObservableOnSubscribe (obfuscated a7.f).
package a7;

public interface f {
    void c(j7.o_2 emitter) throws Throwable;
}
