/*
 * Undoes one registration made through the g0_2 dispatcher. cancel removes the held callback from
 * the dispatcher's deque, and clears the dispatcher's current callback if it is this one. It then
 * detaches itself from the callback's own collection.
 */
package androidx.activity;

import androidx.fragment.app.p0_2;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import jvm.KotlinIntrinsics;

public final class e0_2 implements c_2 {
    public final g0_2 c;
    public final p0_2 b;

    public e0_2(g0_2 dispatcher, p0_2 onBackPressedCallback) {
        KotlinIntrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        this.c = dispatcher;
        this.b = onBackPressedCallback;
    }

    @Override // androidx.activity.c_2
    public final void cancel() {
        g0_2 onBackPressedDispatcher = this.c;
        ArrayDeque callbacks = onBackPressedDispatcher.b;
        p0_2 onBackPressedCallback = this.b;
        callbacks.remove(onBackPressedCallback);
        if (KotlinIntrinsics.areEqual(onBackPressedDispatcher.c, onBackPressedCallback)) {
            onBackPressedCallback.getClass();
            onBackPressedDispatcher.c = null;
        }
        onBackPressedCallback.b.remove(this);
        // The hook in c is invoked once and then nulled, so a second cancel does not run it again.
        Function0 enabledChangedCallback = onBackPressedCallback.c;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
        onBackPressedCallback.c = null;
    }
}
