/*
 * Resolves the check screen's photo deletion on the activity's views and view model; the
 * subscription is handed to the view model, which holds it.
 */
package app.check;

import android.view.View;

import app.calc.CalcResult;
import app.db.entity.CheckRecord;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.check.CheckViewModel;

/**
 * Observes the photo deletion started from the header. The spinner gives way to the photo area
 * again; on success the record loses its photo and is republished, on failure the photo stays.
 */
public final class TaskObserver extends a7.a_2 {

    public final CheckActivity activity;

    public TaskObserver(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b7.b_2 disposable) {
        ((CheckViewModel) activity.viewModel).addDisposable(disposable);
    }

    @Override
    public final void onError(CalcResult error) {
        activity.headerBinding.photoLoading.setVisibility(View.GONE);
        activity.headerBinding.photoView.setVisibility(View.VISIBLE);
        // The toast shows the unknown-error text, a line break, then the error's toString, which
        // includes its message.
        AppUtils.showToastMessage(1, AppUtils.getStringSafe(R.string.error_unknown) + "\n" + error);
    }

    @Override
    public final void onSuccess(Object count) {
        CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
        CheckRecord checkInfo = viewModel.checkInfo;
        // imagePath is cleared on the held record before it is posted through checkInfoLive, so
        // observers receive the record without a photo.
        checkInfo.imagePath = "";
        activity.headerBinding.photoLoading.setVisibility(View.GONE);
        activity.headerBinding.photoView.setImageDrawable(null);
        activity.headerBinding.photoView.setVisibility(View.VISIBLE);
        // photoHint comes back only on success; after a failure the old photo stays in photoView.
        activity.headerBinding.photoHint.setVisibility(View.VISIBLE);
        viewModel.checkInfoLive.k(checkInfo);
    }
}
