// Stand-in for AndroidX activity: OnBackPressedDispatcher's back-event lambda, kind 0 started, 1 progressed (obfuscated androidx.activity.y_2).
package androidx.activity;

public final class y_2 {
    public y_2(g0_2 dispatcher, int kind) {
    }
}
