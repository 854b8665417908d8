// Stand-in for Retrofit's RxJava adapter result value (obfuscated g9.e_2); only unused library code creates it.
package g9;

public final class e_2 {
    public e_2(int kind) {
    }
}
