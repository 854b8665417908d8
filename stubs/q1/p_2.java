// Stand-in for AndroidX Room internals (obfuscated q1.p_2); only an unreached merged branch reads it.
package q1;

public final class p_2 {
    public Object d;
}
