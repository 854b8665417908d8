// Stand-in for AndroidX activity: OnBackPressedDispatcher.LifecycleOnBackPressedCancellable.
package androidx.activity;

public final class OnBackPressedDispatcher$LifecycleOnBackPressedCancellable implements c_2 {
    /**
     * Registers nothing with the lifecycle, unlike AndroidX, which observes it.
     */
    public OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(g0_2 dispatcher, androidx.lifecycle.o_2 lifecycle, androidx.fragment.app.p0_2 callback) {
    }

    @Override
    public void cancel() {
    }
}
