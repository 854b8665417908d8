/*
 * Copies text typed into one of three inputs of an ItemCheckBindingImpl back into the matching
 * LiveData of its CheckViewModel whenever onChange fires. The mode fixed at construction picks the
 * input. The view model is read from the binding on each call, so a listener made before the view
 * model is set starts working once it is set.
 */
package app.binding;

import adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import com.mz.ssreader.ui.check.CheckViewModel;

/**
 * 界面输入文本监听器
 */
public final class CheckTextListener implements InverseBindingListener {

    /**
     * 0 selects the mark number input and 1 the remark input. Any other value, for example 2 or
     * -1, selects the operator text.
     */
    public final int mode;

    public final ItemCheckBindingImpl binding;

    public CheckTextListener(ItemCheckBindingImpl binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (this.mode) {
            case 0 -> {
                String s = BindingAdapters.getText(binding.markNoInput);
                CheckViewModel viewModel = binding.viewModel;
                // With no view model, or a null LiveData, the text that was read is dropped
                // without error.
                if (viewModel != null) {
                    MutableLiveData<String> live = viewModel.markNoLive;
                    if (live != null)
                        live.k(s);
                }
            }
            case 1 -> {
                String s = BindingAdapters.getText(binding.remarkInput);
                CheckViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> live = viewModel.remarkLive;
                    if (live != null)
                        live.k(s);
                }
            }
            default -> {
                String s = BindingAdapters.getText(binding.operatorText);
                CheckViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> live = viewModel.operatorLive;
                    if (live != null)
                        live.k(s);
                }
            }
        }
    }
}
