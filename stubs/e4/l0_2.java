// Stand-in for Material components: ViewUtils.RelativePadding (obfuscated e4.l0_2; a start, b top, c end, d bottom).
package e4;

public final class l0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
