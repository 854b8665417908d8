// Stand-in for AndroidX appcompat: MenuItemHoverListener (obfuscated androidx.appcompat.widget.x0_2; e = onItemHoverEnter, j = onItemHoverExit).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface x0_2 {
    void e(k.m_2 menu, k.p_2 item);

    void j(k.m_2 menu, MenuItem item);
}
