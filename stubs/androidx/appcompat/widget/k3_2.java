// Stand-in for AndroidX appcompat: Toolbar's ActionMenuView listener (obfuscated androidx.appcompat.widget.k3_2; b = toolbar).
package androidx.appcompat.widget;

public class k3_2 implements p_2 {
    public Toolbar b;
}
