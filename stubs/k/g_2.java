// Stand-in for AndroidX appcompat: CascadingMenuPopup (obfuscated k.g_2; g = sub-menu hover handler, i = showing menus).
package k;

import android.os.Handler;

import java.util.ArrayList;

public class g_2 {
    public Handler g;
    public ArrayList i;
}
