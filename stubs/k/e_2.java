// Stand-in for AndroidX appcompat: CascadingMenuPopup's delayed hover runnable (obfuscated k.e_2).
package k;

public final class e_2 implements Runnable {
    public final Object a;
    public final f b;
    public final p_2 c;
    public final m_2 d;

    public e_2(Object hoverListener, f nextInfo, p_2 item, m_2 menu) {
        this.a = hoverListener;
        this.b = nextInfo;
        this.c = item;
        this.d = menu;
    }

    @Override
    public void run() {
    }
}
