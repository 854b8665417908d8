/*
 * Binds an RluViewModel to a form of radio buttons, text fields and input layouts and keeps them
 * in step both ways. p0 carries view model values into the views: lineCountLiveData into
 * mAutoCompleteInput, three numbers from the CaliData in caliDataLiveData into mCodeInput,
 * mQtyInput and mSerialInput, countInputLiveData, statusLiveData and titleLiveData into
 * mNameInput, mRemarkInput and mCsvInput, and toggleLiveData into the enabled state of three
 * layouts. Edits flow back through three RluFieldUpdater instances, and the radio group reports
 * the chosen type through an RluTypeListener. Each source owns one bit of mDirtyFlags; 0x40 marks
 * a new view model and 0x80 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.common.CsvInputEditText;
import com.mz.ssreader.ui.rlu.RluViewModel;

public final class RluFormBinding extends RluFormBindingBase {

    /**
     * Slots 12 to 25 come from this table, and the count 26 given in the constructor is one past
     * slot 25.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_card, 12);
        sViewsWithIds.put(R.id.rb_strip, 13);
        sViewsWithIds.put(R.id.rb_strip_85, 14);
        sViewsWithIds.put(R.id.ll_name, 15);
        sViewsWithIds.put(R.id.input_name, 16);
        sViewsWithIds.put(R.id.input_file, 17);
        sViewsWithIds.put(R.id.ll_count_t_num, 18);
        sViewsWithIds.put(R.id.input_count, 19);
        sViewsWithIds.put(R.id.input_t_num, 20);
        sViewsWithIds.put(R.id.ll_calc_param, 21);
        sViewsWithIds.put(R.id.space, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.tv_warn, 24);
        sViewsWithIds.put(R.id.ll_data_title, 25);
    }

    /**
     * Created lazily in p0 and then reused; its vm is repointed whenever the view model or rebind
     * bit is handled with a non-null view model.
     */
    public RluTypeListener radioListener;
    /**
     * Each updater's kind selects the field it reads and the LiveData it writes: 0 for mNameInput,
     * 1 for mRemarkInput, 2 for mCsvInput.
     */
    public final RluFieldUpdater firstWatcher = new RluFieldUpdater(this, 0);
    public final RluFieldUpdater secondWatcher = new RluFieldUpdater(this, 1);
    public final RluFieldUpdater thirdWatcher = new RluFieldUpdater(this, 2);

    /* flag mapping
        flag 0 (0x1L): viewModel.displayCountLiveData
        flag 1 (0x2L): viewModel.enabledLiveData
        flag 2 (0x4L): viewModel.countInputLiveData
        flag 3 (0x8L): viewModel.titleLiveData
        flag 4 (0x10L): viewModel.statusLiveData
        flag 5 (0x20L): viewModel.exportingLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): rebind all
    */
    public long mDirtyFlags = -1L;

    public RluFormBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 26, sViewsWithIds));
    }

    private RluFormBinding(View root, Object[] bindings) {
        // Slots go in the order the base constructor expects, not slot order; the radio group
        // comes from slot 1 and the warning TextView from slot 24.
        super(root, (AutoCompleteTextView) bindings[5], (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[4], (TextInputEditText) bindings[9], (TextInputEditText) bindings[3],
                (CsvInputEditText) bindings[2], (TextInputEditText) bindings[11], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[8], (TextInputLayout) bindings[10], (LinearLayout) bindings[25],
                (RadioGroup) bindings[1], (TextView) bindings[24]);
        this.mAutoCompleteInput.setTag(null);
        this.mCodeInput.setTag(null);
        this.mNameInput.setTag(null);
        this.mQtyInput.setTag(null);
        this.mRemarkInput.setTag(null);
        this.mCsvInput.setTag(null);
        this.mSerialInput.setTag(null);
        this.mNameLayout.setTag(null);
        this.mCodeLayout.setTag(null);
        this.mQtyLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mModeGroup.setTag(null);
        z0(root);
        synchronized(this) {
            // The -1L initializer has already run; 0x80 replaces it so the first p0 takes every
            // branch, including the one-time hookup of the text listeners.
            this.mDirtyFlags = 0x80L;
        }
        x0();
    }

    @Override
    public final boolean r0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel variable) {
        boolean variableSet = true;
        // variable 1 is the view model
        if (1 == variableId) {
            // Only id 1 is accepted; a variable that is not an RluViewModel throws
            // ClassCastException in the cast.
            setViewModel((RluViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(RluViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every section mask in p0 except the text listener one, so a new
            // view model rereads and rewrites every field and repoints the radio listener.
            mDirtyFlags |= 0x40L;
        }
        U();
        x0();
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the first argument p0 gives to C0: 0 lineCountLiveData, 1
        // caliDataLiveData, 2 countInputLiveData, 3 titleLiveData, 4 statusLiveData, 5
        // toggleLiveData; only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayCountLiveData(fieldId);
            case 1 :
                return onChangeViewModelEnabledLiveData(fieldId);
            case 2 :
                return onChangeViewModelCountInputLiveData(fieldId);
            case 3 :
                return onChangeViewModelTitleLiveData(fieldId);
            case 4 :
                return onChangeViewModelStatusLiveData(fieldId);
            case 5 :
                // Case 5 sets the toggleLiveData bit inline instead of through a helper, under the
                // same fieldId 0 rule.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelDisplayCountLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabledLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountInputLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatusLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void p0() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change flagged while the rest of p0
        // runs stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RluTypeListener viewModelTypeListener = null;
        String viewModelDisplayCountLiveDataGetValue = null;
        CaliData viewModelEnabledLiveDataGetValue = null;
        int viewModelEnabledLiveDataGetCPos = 0;
        int viewModelEnabledLiveDataGetTTSpa = 0;
        int viewModelEnabledLiveDataGetCTSpa = 0;
        String viewModelEnabledLiveDataGetCPosJavaLangString = null;
        String viewModelEnabledLiveDataGetTTSpaJavaLangString = null;
        String viewModelEnabledLiveDataGetCTSpaJavaLangString = null;
        String viewModelCountInputLiveDataGetValue = null;
        String viewModelTitleLiveDataGetValue = null;
        String viewModelStatusLiveDataGetValue = null;
        Boolean viewModelExportingLiveDataGetValue = null;
        boolean viewModelExportingLiveDataBooleanValue = false;
        RluViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData viewModelDisplayCountLiveData = null;
        androidx.lifecycle.b0_2 viewModelEnabledLiveData = null;
        androidx.lifecycle.MutableLiveData viewModelCountInputLiveData = null;
        androidx.lifecycle.MutableLiveData viewModelTitleLiveData = null;
        androidx.lifecycle.MutableLiveData viewModelStatusLiveData = null;
        androidx.lifecycle.MutableLiveData viewModelExportingLiveData = null;

        // 0xff covers every bit in the flag mapping, so this test passes whenever any change is
        // pending.
        if ((dirtyFlags & 0xffL) != 0) {
            // The listener is prepared only when the view model or rebind bit is set and a view
            // model exists; otherwise viewModelTypeListener stays null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // one listener is reused and pointed at the current view model
                viewModelTypeListener = radioListener;
                if (viewModelTypeListener == null) {
                    viewModelTypeListener = new RluTypeListener();
                    radioListener = viewModelTypeListener;
                }
                // Repointing vm keeps the single attached listener writing to the view model that
                // is bound now, and RluTypeListener does not check vm for null.
                viewModelTypeListener.vm = viewModel;
            }
            // Each section tests its own bit plus 0xc0; for example a lone statusLiveData change
            // leaves 0x10, which passes only the 0xd0 tests, so only mRemarkInput is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayCountLiveData
                        viewModelDisplayCountLiveData = viewModel.lineCountLiveData;
                    }
                C0(0, viewModelDisplayCountLiveData);


                if (viewModelDisplayCountLiveData != null) {
                    // read viewModel.displayCountLiveData.getValue()
                    viewModelDisplayCountLiveDataGetValue = (String) viewModelDisplayCountLiveData.d();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledLiveData
                        viewModelEnabledLiveData = viewModel.caliDataLiveData;
                    }
                C0(1, viewModelEnabledLiveData);


                if (viewModelEnabledLiveData != null) {
                    // read viewModel.enabledLiveData.getValue()
                    viewModelEnabledLiveDataGetValue = (CaliData) viewModelEnabledLiveData.d();
                }


                // A missing CaliData leaves all three numbers at 0, so each of the three fields
                // shows "0".
                if (viewModelEnabledLiveDataGetValue != null) {
                    viewModelEnabledLiveDataGetCPos = viewModelEnabledLiveDataGetValue.getCPos();
                    viewModelEnabledLiveDataGetTTSpa = viewModelEnabledLiveDataGetValue.getTTSpa();
                    viewModelEnabledLiveDataGetCTSpa = viewModelEnabledLiveDataGetValue.getCTSpa();
                }


                // Values are written as plain decimal, for example getCPos 12 gives "12".
                // mQtyInput gets CTSpa and mSerialInput gets TTSpa.
                viewModelEnabledLiveDataGetCPosJavaLangString = String.valueOf(viewModelEnabledLiveDataGetCPos);
                viewModelEnabledLiveDataGetTTSpaJavaLangString = String.valueOf(viewModelEnabledLiveDataGetTTSpa);
                viewModelEnabledLiveDataGetCTSpaJavaLangString = String.valueOf(viewModelEnabledLiveDataGetCTSpa);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countInputLiveData
                        viewModelCountInputLiveData = viewModel.countInputLiveData;
                    }
                C0(2, viewModelCountInputLiveData);


                if (viewModelCountInputLiveData != null) {
                    // read viewModel.countInputLiveData.getValue()
                    viewModelCountInputLiveDataGetValue = (String) viewModelCountInputLiveData.d();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLiveData
                        viewModelTitleLiveData = viewModel.titleLiveData;
                    }
                C0(3, viewModelTitleLiveData);


                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleLiveDataGetValue = (String) viewModelTitleLiveData.d();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusLiveData
                        viewModelStatusLiveData = viewModel.statusLiveData;
                    }
                C0(4, viewModelStatusLiveData);


                if (viewModelStatusLiveData != null) {
                    // read viewModel.statusLiveData.getValue()
                    viewModelStatusLiveDataGetValue = (String) viewModelStatusLiveData.d();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exportingLiveData
                        viewModelExportingLiveData = viewModel.toggleLiveData;
                    }
                C0(5, viewModelExportingLiveData);


                if (viewModelExportingLiveData != null) {
                    // read viewModel.exportingLiveData.getValue()
                    viewModelExportingLiveDataGetValue = (Boolean) viewModelExportingLiveData.d();
                }


                    // A missing toggle value counts as false, which disables the three input
                    // layouts.
                    viewModelExportingLiveDataBooleanValue = viewModelExportingLiveDataGetValue != null ? viewModelExportingLiveDataGetValue.booleanValue() : false;
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.setText(this.mAutoCompleteInput, viewModelDisplayCountLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            BindingAdapters.setText(this.mCodeInput, viewModelEnabledLiveDataGetCPosJavaLangString);
            BindingAdapters.setText(this.mQtyInput, viewModelEnabledLiveDataGetCTSpaJavaLangString);
            BindingAdapters.setText(this.mSerialInput, viewModelEnabledLiveDataGetTTSpaJavaLangString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdapters.setText(this.mNameInput, viewModelCountInputLiveDataGetValue);
        }
        // Only the full-rebind bit attaches the text listeners, so they are set once after
        // construction; a new view model alone leaves 0x40, which fails this test, and the
        // existing updaters keep reading binding.mViewModel.
        if ((dirtyFlags & 0x80L) != 0) {

            // When their onChange runs, these updaters write the field text back into
            // countInputLiveData, statusLiveData and titleLiveData, the same sources the setText
            // calls here read from.
            BindingAdapters.setTextChangeListener(this.mNameInput, firstWatcher);
            BindingAdapters.setTextChangeListener(this.mRemarkInput, secondWatcher);
            BindingAdapters.setTextChangeListener(this.mCsvInput, thirdWatcher);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdapters.setText(this.mRemarkInput, viewModelStatusLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapters.setText(this.mCsvInput, viewModelTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // All three layouts follow the one toggle value: true enables them together and false
            // or null disables them together.
            this.mNameLayout.setEnabled(viewModelExportingLiveDataBooleanValue);
            this.mCodeLayout.setEnabled(viewModelExportingLiveDataBooleanValue);
            this.mQtyLayout.setEnabled(viewModelExportingLiveDataBooleanValue);
        }
        // With a null view model, null is passed here, so the radio group is left with no change
        // listener.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mModeGroup.setOnCheckedChangeListener(viewModelTypeListener);
        }
    }
}
