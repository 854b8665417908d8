// Stand-in for RxJava 3: SingleOnSubscribe (obfuscated a7.o_2).
package a7;

public interface o_2 {
    void b(k7.a_2 emitter) throws Throwable;
}
