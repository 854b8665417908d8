// Stand-in for AndroidX Room: an open helper that wraps another (obfuscated q1.q_2); only AppDatabase.unwrapTo names it.
package q1;

public class q_2 implements c_2 {
    /** The wrapped helper. */
    public u1.c_2 b;
}
