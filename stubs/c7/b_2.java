// Stand-in for RxJava 3: CompositeException (obfuscated c7.b_2).
package c7;

public final class b_2 extends RuntimeException {
    public b_2(Throwable first, Throwable second) {
        super(first.toString() + ", " + second, first);
        addSuppressed(second);
    }
}
