/*
 * Reports the outcome of an export or share job back to the screen that started it. mode picks the
 * view model: 0 means a RecordsViewModel and any other value an RluViewModel, and the model passed
 * in must be of that type or every cast fails. The share flag fixed at construction picks the
 * share or export wording on error, and on success chooses between sharing the file and a toast
 * with the path. Both outcomes clear the view model's state value first.
 */
package app.records;

import app.calc.CalcResult;
import app.export.AppUtils;
import app.export.ExportResult;
import app.export.ExportUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.records.RecordsViewModel;
import com.mz.ssreader.ui.rlu.RluViewModel;

// Observer for export result
public final class ExportCallback extends a7.a_2 {

    public final int mode;
    public final BaseViewModel model;
    public final boolean share;

    public ExportCallback(BaseViewModel model, boolean share, int mode) {
        this.mode = mode;
        this.model = model;
        this.share = share;
    }

    @Override
    public final void a(b7.b_2 disposable) {
        switch (mode) {
            case 0:
                ((RecordsViewModel) model).addDisposable(disposable);
                return;
            default:
                ((RluViewModel) model).addDisposable(disposable);
                return;
        }
    }

    @Override
    public final void onError(CalcResult error) {
        switch (mode) {
            case 0:
                ((RecordsViewModel) model).clearStateValue();
                // The toast shows the share or export error string, a newline, then the error's
                // string form on the second line.
                AppUtils.showToastMessage(1, AppUtils.getStringSafe(share ? R.string.share_error : R.string.export_error) + "\n" + error);
                return;
            default:
                ((RluViewModel) model).clearStateValue();
                AppUtils.showToastMessage(1, AppUtils.getStringSafe(share ? R.string.share_error : R.string.export_error) + "\n" + error);
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        int mode = this.mode;
        boolean share = this.share;
        BaseViewModel model = this.model;
        switch (mode) {
            case 0:
                {
                    // The payload must be an ExportResult; result.file is read only when sharing,
                    // and result.path only when not.
                    ExportResult result = (ExportResult) o;
                    ((RecordsViewModel) model).clearStateValue();
                    if (share) {
                        ExportUtils.shareFile(result.file);
                    } else {
                        AppUtils.showToastMessage(1, String.format(AppUtils.getStringSafe(R.string.export_success), result.path));
                    }
                    return;
                }
            default:
                {
                    ExportResult result = (ExportResult) o;
                    RluViewModel viewModel = (RluViewModel) model;
                    viewModel.clearStateValue();
                    // Unlike mode 0, this branch also empties selectedTests and calls clearTests,
                    // so a finished export leaves no tests selected; RluExportTask reads
                    // selectedTests to build the file, so this clearing has to come after that
                    // read.
                    viewModel.selectedTests.clear();
                    viewModel.clearTests();
                    if (share) {
                        ExportUtils.shareFile(result.file);
                    } else {
                        AppUtils.showToastMessage(1, String.format(AppUtils.getStringSafe(R.string.export_success), result.path));
                    }
                    return;
                }
        }
    }
}
