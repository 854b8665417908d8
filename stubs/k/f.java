// Stand-in for AndroidX appcompat: CascadingMenuPopup.CascadingMenuInfo (obfuscated k.f; b = menu).
package k;

public class f {
    public m_2 b;
}
