// Stand-in for AndroidX appcompat: MenuPresenter.Callback (obfuscated k.y_2; c = onCloseMenu, m = onOpenSubMenu).
package k;

public interface y_2 {
    void c(m_2 menu, boolean allMenusAreClosing);

    boolean m(m_2 subMenu);
}
