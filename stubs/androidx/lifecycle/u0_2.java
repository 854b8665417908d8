// Stand-in for AndroidX Lifecycle: the source observer of Transformations.switchMap (obfuscated u0_2).
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class u0_2 implements Observer {
    private final b0_2 mediator;
    private final Function1 function;
    private LiveData current;

    public u0_2(b0_2 mediator, Function1 function) {
        this.mediator = mediator;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        LiveData next = (LiveData) function.invoke(value);
        if (next == current) return;
        if (current != null) mediator.removeSource(current);
        current = next;
        if (next != null) mediator.l(next, mediator::k);
    }
}
