/*
 * Carries edits from three text fields of an RluFormBinding back into its bound RluViewModel. kind
 * picks the pair: 0 copies mNameInput into countInputLiveData, 1 copies mRemarkInput into
 * statusLiveData, and any other value copies mCsvInput into titleLiveData. RluFormBinding creates
 * one instance per kind and attaches each to its field on the first full rebind.
 */
package app.binding;

import adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import com.mz.ssreader.ui.rlu.RluViewModel;

public final class RluFieldUpdater implements InverseBindingListener {
        public final int kind;
        public final RluFormBinding binding;

        public RluFieldUpdater(RluFormBinding binding, int i) {
            kind = i;
            this.binding = binding;
        }

        @Override
        public final void onChange() {
            String noteText1;
            RluViewModel viewModel;
            switch (kind) {
                case 0:
                    noteText1 = BindingAdapters.getText(binding.mNameInput);
                    viewModel = binding.mViewModel;
                    // When no view model is bound, or the chosen LiveData field is null, the text
                    // is read and then dropped.
                    if (viewModel != null) {
                        LiveData countInput = viewModel.countInputLiveData;
                        if (countInput != null) {
                            countInput.k(noteText1);
                        }
                    }
                    break;
                case 1:
                    noteText1 = BindingAdapters.getText(binding.mRemarkInput);
                    viewModel = binding.mViewModel;
                    if (viewModel != null) {
                        LiveData countInput = viewModel.statusLiveData;
                        if (countInput != null) {
                            countInput.k(noteText1);
                        }
                    }
                    break;
                // Any kind other than 0 or 1 lands here, so 2 and all larger values write
                // titleLiveData.
                default:
                    noteText1 = BindingAdapters.getText(binding.mCsvInput);
                    viewModel = binding.mViewModel;
                    if (viewModel != null) {
                        LiveData countInput = viewModel.titleLiveData;
                        if (countInput != null) {
                            countInput.k(noteText1);
                        }
                    }
                    break;
            }
        }
    }
