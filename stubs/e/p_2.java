// Stand-in for AndroidX Room: TransactionExecutor (obfuscated e.p_2); only unreached merged code names it.
package e;

public final class p_2 {
    /** scheduleNext. */
    public void b() {
    }
}
