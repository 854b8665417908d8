/*
 * Supplies the test detail view model. recordId must be set before d is called, because it is read
 * when the model is created and defaults to 0.
 */
package app.common;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0_2;

import com.mz.ssreader.ui.records.TestDetailViewModel;

/**
 * View model factory of the test detail screen: builds the TestDetailViewModel for recordId.
 */
public final class DetailArgs implements y0_2 {
    public long recordId;

    /** kind: the merged factory's kind; only the detail screen's (0) exists. */
    public DetailArgs(int kind) {
    }

    @Override
    public v0_2 d(Class modelClass) {
        return new TestDetailViewModel(recordId);
    }
}
