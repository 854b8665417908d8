// Stand-in for RxJava 3: Schedulers (obfuscated r7.e_2).
package r7;

public final class e_2 {
    /** computation() */
    public static final m7.e_2 a = new m7.e_2();
    /** io() */
    public static final m7.j_2 b = new m7.j_2();

    private e_2() {
    }
}
