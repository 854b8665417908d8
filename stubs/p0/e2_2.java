// Stand-in for AndroidX core: WindowInsetsControllerCompat.Impl23 (obfuscated p0.e2_2).
package p0;

import android.view.Window;

import k.o_2;

public class e2_2 extends y8.d_2 {
    public final Window window;

    /**
     * The keyboard controller is dropped, where the library keeps it for showing and hiding the
     * IME.
     */
    public e2_2(Window window, o_2 softwareKeyboardController) {
        this.window = window;
    }

    /** setAppearanceLightStatusBars */
    @Override
    public void Q(boolean isLight) {
        util.PermissionCompat.setLightStatusBar(window, isLight);
    }
}
