// Stand-in for AndroidX activity: ComponentActivity as the unreferenced library internals name it (the app's activities use e.k_2); a = FragmentActivity's context-available hook.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public static void a(androidx.fragment.app.g0_2 activity) {
    }

    /** The fragment host's saved state; no fragments are hosted here. */
    public static android.os.Bundle b(androidx.fragment.app.g0_2 activity) {
        return null;
    }
}
