// Stand-in for AndroidX activity: OnBackPressedDispatcher's no-arg lambda, kind 0 invoked, 1 cancelled, 2 invoked before API 34 (obfuscated androidx.activity.z_2).
package androidx.activity;

public final class z_2 {
    public z_2(g0_2 dispatcher, int kind) {
    }
}
