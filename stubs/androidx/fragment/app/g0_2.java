// Stand-in for AndroidX fragment: FragmentActivity as the unreferenced library internals name it (obfuscated androidx.fragment.app.g0_2).
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class g0_2 extends ComponentActivity {
    public void invalidateMenu() {
    }
}
