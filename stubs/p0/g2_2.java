// Stand-in for AndroidX core: WindowInsetsControllerCompat.Impl30 (obfuscated p0.g2_2).
package p0;

import android.view.Window;
import android.view.WindowInsetsController;

import k.o_2;

public class g2_2 extends y8.d_2 {
    public final WindowInsetsController insetsController;
    public Window k;

    public g2_2(WindowInsetsController insetsController, o_2 softwareKeyboardController) {
        this.insetsController = insetsController;
    }

    /** setAppearanceLightStatusBars */
    @Override
    public void Q(boolean isLight) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // Only the controller's appearance changes; the library also updates the decor view's
        // light-status-bar flag when a window is set in k.
        insetsController.setSystemBarsAppearance(isLight ? flag : 0, flag);
    }
}
