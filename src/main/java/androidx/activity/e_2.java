package androidx.activity;

import functions.NoArgFunction;

/**
 * Reports fully drawn on the stored activity each time it is invoked, and always returns null.
 */
public final class e_2 implements NoArgFunction {
    public e_2(androidx.fragment.app.g0_2 activity) {
        b = activity;
    }

    public final androidx.fragment.app.g0_2 b;

    @Override // functions.NoArgFunction
    public final Object invoke() {
        b.reportFullyDrawn();
        return null;
    }
}
