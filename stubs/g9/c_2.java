// Stand-in for RxJava 3 / RxBinding (obfuscated g9.c_2, merged): kind 1 Observable.create(ObservableOnSubscribe);
// the View constructor is RxBinding's clicks(view), emitting Unit on each click.
package g9;

import android.view.View;

public final class c_2 extends a7.e_2 {
    private final int kind;
    private final Object source;

    public c_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /** clicks */
    public c_2(View view) {
        this(0, view);
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        if (kind == 1) {
            j7.o_2 emitter = new j7.o_2(observer);
            observer.a(emitter);
            try {
                ((a7.f) source).c(emitter);
            } catch (Throwable e) {
                util.PermissionCompat.throwIfFatal(e);
                emitter.onError(e);
            }
            return;
        }
        if (!y8.MainThreadCheck.checkMainThread(observer)) {
            return;
        }
        View view = (View) source;
        s5.ViewClickListener listener = new s5.ViewClickListener(view, observer);
        observer.a(listener);
        view.setOnClickListener(listener);
    }
}
