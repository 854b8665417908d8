// Stand-in for AndroidX appcompat: MenuBuilder.Callback (obfuscated k.k_2; n = onMenuItemSelected, r = onMenuModeChange).
package k;

import android.view.MenuItem;

public interface k_2 {
    boolean n(m_2 menu, MenuItem item);

    void r(m_2 menu);
}
