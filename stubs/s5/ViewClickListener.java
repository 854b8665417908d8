// Stand-in for RxBinding: the click listener of ViewClickObservable (s5.ViewClickListener); disposing it removes it from the view.
package s5;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewClickListener implements View.OnClickListener, b7.b_2 {
    private final View view;
    private final a7.g_2 observer;
    private final AtomicBoolean disposed = new AtomicBoolean();

    public ViewClickListener(View view, a7.g_2 observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        if (!isDisposed()) {
            observer.p(app.event.ClickSignal.INSTANCE);
        }
    }

    @Override
    public void c() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.setOnClickListener(null);
            } else {
                z6.b_2.handler().post(() -> view.setOnClickListener(null));
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
