// Stand-in for AndroidX appcompat: CascadingMenuPopup's delayed hover runnable (obfuscated k.e_2).
package k;

public final class e_2 implements Runnable {
    public e_2(Object hoverListener, f nextInfo, p_2 item, m_2 menu) {
    }

    /**
     * Does nothing in this stub; appcompat's runnable closes the next menu and opens the hovered
     * item's sub-menu.
     */
    @Override
    public void run() {
    }
}
