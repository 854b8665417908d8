// Stand-in for library statics merged under util.PermissionCompat: ContextCompat.checkSelfPermission, RxJava 3
// Exceptions.throwIfFatal (also called as y8.PermissionCompat / y8.l_2.m0) and the light-status-bar switch of
// WindowInsetsControllerCompat.
package util;

import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.Window;

public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // No null check on the permission here, unlike ContextCompat, which throws.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Rethrows errors no code should handle (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        } else if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    /** Dark status-bar icons when light is true, light icons otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        // Only the view flag; the compat class uses WindowInsetsController from API 30.
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
