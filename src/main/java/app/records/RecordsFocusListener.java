/*
 * Turns select-all off in the RecordsViewModel whenever a view on the records screen gains focus.
 * Both modes do the same thing, and losing focus changes nothing.
 */
package app.records;

import android.view.View;

import com.mz.ssreader.ui.records.RecordsActivity;
import com.mz.ssreader.ui.records.RecordsViewModel;

public final class RecordsFocusListener implements View.OnFocusChangeListener {

    public final int mode;
    public final RecordsActivity activity;

    public RecordsFocusListener(RecordsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int mode = this.mode;
        RecordsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    if (hasFocus) {
                        ((RecordsViewModel) activity.viewModel).setSelectAll(false);
                    }
                    return;
                }
            default:
                {
                    if (hasFocus) {
                        ((RecordsViewModel) activity.viewModel).setSelectAll(false);
                    }
                    return;
                }
        }
    }
}
