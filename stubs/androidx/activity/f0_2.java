// Stand-in for AndroidX activity: Kotlin function reference to OnBackPressedDispatcher.updateEnabledCallbacks (obfuscated androidx.activity.f0_2).
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class f0_2 implements Function0 {
    public f0_2(int kind, Object receiver, Class owner, String name, String signature, int flags) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
