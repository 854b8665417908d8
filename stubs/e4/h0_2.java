// Stand-in for Material components: ToolbarUtils/ViewUtils statics (obfuscated e4.h0_2).
package e4;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class h0_2 {
    /** getRelativeBoundsRect */
    public static Rect b(View view, View ancestor) {
        return null;
    }

    /** getActionMenuView */
    public static ActionMenuView h(Toolbar toolbar) {
        return null;
    }

    /** getNavigationIconButton */
    public static ImageButton j(Toolbar toolbar) {
        return null;
    }

    /** isLayoutRtl */
    public static boolean l(View view) {
        // This is always false here; ViewUtils reads the view's actual layout direction.
        return false;
    }
}
