// Stand-in for AndroidX MultiDex: this host's VM loads every dex file itself.
package multidex;

import android.app.Application;

import java.io.File;

public final class MultiDexInstaller {
    /**
     * Fixed to true in this stub; the library works this out from the VM version.
     */
    public static final boolean vmSupportsMultiDex = true;

    /** Only reached when the VM lacks multidex support, which never holds here. */
    public static void install(Application application, File sourceApk, File dataDir) {
    }
}
