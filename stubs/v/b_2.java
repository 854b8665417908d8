// Stand-in for AndroidX constraintlayout core: BasicMeasure.Measure (obfuscated v.b_2).
package v;

public class b_2 {
    public u.d_2 a;
    public u.d_2 b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
