// Stand-in for an AndroidX library internal holding two view-tag ids (obfuscated y.d0_2); only an unreached merged kind of CurveDeferredTask names it.
package y;

public class d0_2 {
    public int p;
    public int q;
}
