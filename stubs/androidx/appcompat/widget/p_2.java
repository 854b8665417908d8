// Stand-in for AndroidX appcompat: ActionMenuView.OnMenuItemClickListener (obfuscated androidx.appcompat.widget.p_2).
package androidx.appcompat.widget;

public interface p_2 {
}
