// Stand-in for RxBinding: the click listener of ViewClickObservable (s5.ViewClickListener); disposing it removes it from the view.
package s5;

import android.view.View;

public final class ViewClickListener extends z6.MainThreadDisposable implements View.OnClickListener {
    private final View view;
    private final a7.g_2 observer;

    public ViewClickListener(View view, a7.g_2 observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        if (!isDisposed()) {
            observer.p(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    protected void onDispose() {
        view.setOnClickListener(null);
    }
}
