// Stand-in for AndroidX appcompat: MenuBuilder (obfuscated k.m_2; k = getRootMenu, c = close).
package k;

public class m_2 {
    public m_2 k() {
        // f0_2 inherits this, so a sub-menu is its own root; appcompat's SubMenuBuilder returns
        // its parent's root.
        return this;
    }

    public void c(boolean closeAllMenus) {
    }
}
