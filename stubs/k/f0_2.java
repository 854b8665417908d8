// Stand-in for AndroidX appcompat: SubMenuBuilder (obfuscated k.f0_2; z = parent menu, A = item).
package k;

public class f0_2 extends m_2 {
    public m_2 z;
    public p_2 A;
}
