/*
 * Dispatches a background job's subscription, completion and failure to CheckViewModel or
 * RecordsViewModel, choosing by kind. Every callback switches on kind the same way, and any kind
 * other than 2 takes the records branch. target must therefore be the view model that kind names,
 * or the cast throws ClassCastException.
 */
package k;

import android.view.View;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckViewModel;
import com.mz.ssreader.ui.records.RecordsViewModel;

import app.config.DebugConfig;
import app.error.CalibrationException;
import app.export.AppUtils;

/**
 * Two classes in one. Built from a view, it is the insets controller's keyboard
 * controller for that view. Built from a kind, it observes a Completable: kind 2 the check
 * calculation of CheckViewModel, kind 10 the record deletion of RecordsViewModel.
 */
public final class o_2 implements a7.b_2 {

    /**
     * -1 when built from a view; otherwise the kind passed in, which each callback compares with
     * 2.
     */
    public final int kind;
    public final Object target;

    public o_2(View view) {
        this.kind = -1;
        this.target = view;
    }

    public o_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(b7.b_2 disposable) {
        switch (kind) {
            case 2:
                ((CheckViewModel) target).addDisposable(disposable);
                return;
            default:
                ((RecordsViewModel) target).addDisposable(disposable);
        }
    }

    @Override
    public void b() {
        switch (kind) {
            case 2: {
                // The record and its graded items were saved: the check is over and its results
                // are shown.
                CheckViewModel model = (CheckViewModel) target;
                // loadingCurve and the state value are cleared before the results are published,
                // so observers see the finished check without a progress state.
                model.loadingCurve = false;
                model.clearStateValue();
                model.checkInfoLive.k(model.checkInfo);
                model.checkItemsLive.k(model.checkItems);
                return;
            }
            default: {
                // The records are queried again with the current key.
                RecordsViewModel model = (RecordsViewModel) target;
                model.resultQueryKey.i(model.resultQueryKey.d());
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 2: {
                // A CalibrationException shows its detail as is; other failures show calc_error,
                // with the detail on a new line only in debug builds.
                String message;
                // A CalibrationException carries a message meant for the user, so it bypasses the
                // calc_error text in every build.
                if (error instanceof CalibrationException) {
                    message = ((CalibrationException) error).message;
                } else if (DebugConfig.functionOpen) {
                    message = AppUtils.getStringSafe(R.string.calc_error) + "\n" + error.getMessage();
                } else {
                    message = AppUtils.getStringSafe(R.string.calc_error);
                }
                ((CheckViewModel) target).showMessage(message);
                return;
            }
            default:
                // A failed deletion shows only the fixed delete_error toast; the exception's
                // message is not shown in either build.
                AppUtils.showToastResource(R.string.delete_error, 0);
        }
    }
}
