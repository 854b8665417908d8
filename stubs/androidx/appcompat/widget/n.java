// Stand-in for AndroidX appcompat: ActionMenuPresenter (obfuscated androidx.appcompat.widget.n; d = menu, f = callback, z = open sub-menu id).
package androidx.appcompat.widget;

public class n {
    public k.m_2 d;
    public k.y_2 f;
    public int z;
}
