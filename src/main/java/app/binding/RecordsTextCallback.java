/*
 * Each instance serves one input of RecordsBinding, chosen by mFieldId; RecordsBinding creates
 * four instances with ids 0 to 3 and attaches them in its initial binding pass. onChange reads the
 * input's current text through BindingAdapters.getText. It hands that text to k() on the same
 * LiveData that RecordsBinding.p0 reads into that input, so each input uses one LiveData in both
 * directions.
 */
package app.binding;

import adapters.BindingAdapters;
import com.mz.ssreader.ui.records.RecordsViewModel;

// Pushes text edited in one of the record filter inputs back into the view model.
public final class RecordsTextCallback implements androidx.databinding.InverseBindingListener {
    /**
     * Values 0 to 2 select the search, start date and end date inputs; 3 and any other value fall
     * through to the name input.
     */
    public final int mFieldId;
    public final RecordsBinding mOwner;

    public RecordsTextCallback(RecordsBinding owner, int fieldId) {
        mFieldId = fieldId;
        mOwner = owner;
    }

    @Override
    public final void onChange() {
        // When the view model or its LiveData is null, the edited text is dropped without error.
        switch (mFieldId) {
            case 0: {
                final RecordsActivityBinding owner = mOwner;
                final String text = BindingAdapters.getText(owner.searchInput);
                final RecordsViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    // The search input writes to operatorFilter, the same LiveData that p0 reads
                    // into it.
                    final androidx.lifecycle.LiveData searchText = viewModel.operatorFilter;
                    if (searchText != null) {
                        searchText.k(text);
                    }
                }
                return;
            }
            case 1: {
                final RecordsActivityBinding owner = mOwner;
                final String text = BindingAdapters.getText(owner.startDateInput);
                final RecordsViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    final androidx.lifecycle.LiveData startDate = viewModel.endDate;
                    if (startDate != null) {
                        startDate.k(text);
                    }
                }
                return;
            }
            case 2: {
                final RecordsActivityBinding owner = mOwner;
                final String text = BindingAdapters.getText(owner.endDateInput);
                final RecordsViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    final androidx.lifecycle.LiveData endDate = viewModel.selectionState;
                    if (endDate != null) {
                        endDate.k(text);
                    }
                }
                return;
            }
            // The default branch covers id 3 and any unexpected id, and both write the name
            // input's text.
            default: {
                final RecordsActivityBinding owner = mOwner;
                final String text = BindingAdapters.getText(owner.nameInput);
                final RecordsViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    final androidx.lifecycle.LiveData name = viewModel.startDate;
                    if (name != null) {
                        name.k(text);
                    }
                }
                return;
            }
        }
    }
}
