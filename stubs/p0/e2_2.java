// Stand-in for AndroidX core: WindowInsetsControllerCompat.Impl23 (obfuscated p0.e2_2).
package p0;

import android.view.View;
import android.view.Window;

import k.o_2;

public class e2_2 extends y8.d_2 {
    public final Window window;
    public final o_2 softwareKeyboardController;

    public e2_2(Window window, o_2 softwareKeyboardController) {
        this.window = window;
        this.softwareKeyboardController = softwareKeyboardController;
    }

    /** setAppearanceLightStatusBars */
    @Override
    public void Q(boolean isLight) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(isLight ? flags | flag : flags & ~flag);
    }
}
