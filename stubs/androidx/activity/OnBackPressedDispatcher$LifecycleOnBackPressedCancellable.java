// Stand-in for AndroidX activity: OnBackPressedDispatcher.LifecycleOnBackPressedCancellable.
package androidx.activity;

public final class OnBackPressedDispatcher$LifecycleOnBackPressedCancellable implements c_2 {
    public final g0_2 a;
    public final androidx.lifecycle.o_2 b;
    public final androidx.fragment.app.p0_2 c;

    public OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(g0_2 dispatcher, androidx.lifecycle.o_2 lifecycle, androidx.fragment.app.p0_2 callback) {
        this.a = dispatcher;
        this.b = lifecycle;
        this.c = callback;
    }

    @Override
    public void cancel() {
    }
}
