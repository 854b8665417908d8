/*
 * Function0 whose invoke calls reportFullyDrawn on the wrapped activity and returns null.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public e_2(androidx.fragment.app.g0_2 activity) {
        b = activity;
    }

    public final androidx.fragment.app.g0_2 b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        b.reportFullyDrawn();
        return null;
    }
}
