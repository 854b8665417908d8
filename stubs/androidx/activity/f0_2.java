// Stand-in for AndroidX activity: Kotlin function reference to OnBackPressedDispatcher.updateEnabledCallbacks (obfuscated androidx.activity.f0_2).
package androidx.activity;

import functions.NoArgFunction;

public final class f0_2 implements NoArgFunction {
    public f0_2(int kind, Object receiver, Class owner, String name, String signature, int flags) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
