/*
 * Two-way binding between four text inputs on the records screen and four String LiveData fields
 * of a RecordsViewModel. A0 installs the view model, while v0 and the onChange methods set one bit
 * of mDirtyFlags for each changed LiveData. p0 then consumes those bits, re-reads only the
 * affected values and pushes them into the inputs. On its first pass p0 also attaches the four
 * RecordsTextCallback listeners, which carry edits back the other way. mDirtyFlags is read, set
 * and cleared under the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.records.RecordsViewModel;
import adapters.BindingAdapters;

public final class RecordsBinding extends RecordsActivityBinding {

    /**
     * Maps view ids to slots of the bindings array that the private constructor unpacks; slots 5
     * to 16 are listed here, and slots 0 to 4 are not.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * One callback per input; the second argument selects the input and LiveData that
     * RecordsTextCallback.onChange uses (0 search, 1 start date, 2 end date, 3 name).
     */
    public final RecordsTextCallback searchInputListener = new RecordsTextCallback(this, 0);
    public final RecordsTextCallback startDateInputListener = new RecordsTextCallback(this, 1);
    public final RecordsTextCallback endDateInputListener = new RecordsTextCallback(this, 2);
    public final RecordsTextCallback nameInputListener = new RecordsTextCallback(this, 3);
    // bits 0-3: start date, search text, end date, name; bit 4: view model; bit 5: initial binding
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBar, 5);

        sViewsWithIds.put(R.id.ll_search, 6);

        sViewsWithIds.put(R.id.query, 7);

        sViewsWithIds.put(R.id.start, 8);

        sViewsWithIds.put(R.id.end, 9);

        sViewsWithIds.put(R.id.operator, 10);

        sViewsWithIds.put(R.id.topbar, 11);

        sViewsWithIds.put(R.id.recyclerView, 12);

        sViewsWithIds.put(R.id.ll_buttons, 13);

        sViewsWithIds.put(R.id.btn_select, 14);

        sViewsWithIds.put(R.id.btn_delete, 15);

        sViewsWithIds.put(R.id.btn_export, 16);

    }

    public RecordsBinding(View rootView) {
        // The count 17 matches the slots the private constructor reads, indices 0 through 16.
        this(rootView, androidx.databinding.ViewDataBinding.u0(rootView, 17, sViewsWithIds));
    }

    /**
     * Each slot is cast to its expected view type, so a layout whose view at some index has
     * another type fails here with ClassCastException.
     */
    private RecordsBinding(View rootView, Object[] bindings) {
        super(rootView, (AutoCompleteTextView) bindings[4], (Button) bindings[16], (Button) bindings[15],
                (Button) bindings[14], (TextInputEditText) bindings[3], (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2], (LinearLayout) bindings[13], (RecyclerView) bindings[12],
                (MaterialToolbar) bindings[11]);
        // Views without bindings; only their types are checked
        AppBarLayout appBar = (AppBarLayout) bindings[5];
        TextInputLayout endLayout = (TextInputLayout) bindings[9];
        LinearLayout searchBar = (LinearLayout) bindings[6];
        TextInputLayout operatorLayout = (TextInputLayout) bindings[10];
        TextInputLayout queryLayout = (TextInputLayout) bindings[7];
        TextInputLayout startLayout = (TextInputLayout) bindings[8];
        searchInput.setTag(null);
        startDateInput.setTag(null);
        endDateInput.setTag(null);
        nameInput.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        z0(rootView);
        // This is the only place bit 0x20 is set, so the first p0 pass runs every block, including
        // the one that attaches the text listeners.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        x0();
    }

    /**
     * Only variable id 1 is handled. The model is cast to RecordsViewModel, so another
     * BaseViewModel subclass throws ClassCastException. Bit 0x10 marks all four values as stale
     * and the method returns true; any other id returns false and changes nothing.
     */
    @Override
    public final boolean A0(int variableId, BaseViewModel model) {
        if (1 == variableId) {
            viewModel = (RecordsViewModel) model;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            U();
            x0();
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the bit, here 0x1; any other fieldId is ignored and returns false. The
     * next two methods follow the same rule for bits 0x2 and 0x4.
     */
    public final boolean onChangeStartDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSearchText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEndDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether any dirty bit is still pending without clearing it; only p0 clears the bits.
     */
    @Override
    public final boolean r0() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void p0() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change that arrives while this pass runs sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecordsViewModel viewModel = this.viewModel;

        // Each value stays null unless its block runs and finds a LiveData; with a null view model
        // the inputs are still set, to null.
        String viewModelStartDateValue = null;
        String viewModelSearchTextValue = null;
        String viewModelEndDateValue = null;
        String viewModelNameValue = null;

        // The mask 0x3f covers all six bits, and each inner mask is one LiveData bit plus 0x10
        // (view model) and 0x20 (initial pass). Example: when v0 reports local field 1, the flags
        // are 0x2, so only 0x32 matches and only the search input is re-read and re-set.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.MutableLiveData viewModelStartDate = null;
                if (viewModel != null) {
                    viewModelStartDate = viewModel.endDate;
                }
                // The index given to C0 here (0) is the localFieldId that v0 maps to bit 0x1; the
                // same pairing holds for 1, 2 and 3 below.
                C0(0, viewModelStartDate);
                if (viewModelStartDate != null) {
                    viewModelStartDateValue = (String) viewModelStartDate.d();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.MutableLiveData viewModelSearchText = null;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.operatorFilter;
                }
                C0(1, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextValue = (String) viewModelSearchText.d();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.MutableLiveData viewModelEndDate = null;
                if (viewModel != null) {
                    viewModelEndDate = viewModel.selectionState;
                }
                C0(2, viewModelEndDate);
                if (viewModelEndDate != null) {
                    viewModelEndDateValue = (String) viewModelEndDate.d();
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.MutableLiveData viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.startDate;
                }
                C0(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = (String) viewModelName.d();
                }
            }
        }
        // The writes use the same masks as the reads above, so an input is written only right
        // after its value was read.
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.setText(this.searchInput, viewModelSearchTextValue);
        }
        // Listeners are attached only on the initial pass; a later view model change (0x10)
        // re-reads the values without attaching them again.
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdapters.setTextChangeListener(this.searchInput, searchInputListener);
            BindingAdapters.setTextChangeListener(this.startDateInput, startDateInputListener);
            BindingAdapters.setTextChangeListener(this.endDateInput, endDateInputListener);
            BindingAdapters.setTextChangeListener(this.nameInput, nameInputListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.setText(this.startDateInput, viewModelStartDateValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            BindingAdapters.setText(this.endDateInput, viewModelEndDateValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            BindingAdapters.setText(this.nameInput, viewModelNameValue);
        }
    }

    /**
     * Routes a change of observed local field 0 to 3 to that LiveData's bit: 0→0x1, 1→0x2, 2→0x4,
     * 3→0x8. As with the onChange methods, only fieldId 0 counts, and any other local or field id
     * returns false.
     */
    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId == 3) {
                        androidx.lifecycle.MutableLiveData viewModelName = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x8L;
                                return true;
                            }
                        }
                    }
                    return false;
                }
                androidx.lifecycle.MutableLiveData viewModelEndDate = (androidx.lifecycle.MutableLiveData) object;
                return onChangeEndDate(fieldId);
            }
            androidx.lifecycle.MutableLiveData viewModelSearchText = (androidx.lifecycle.MutableLiveData) object;
            return onChangeSearchText(fieldId);
        }
        androidx.lifecycle.MutableLiveData viewModelStartDate = (androidx.lifecycle.MutableLiveData) object;
        return onChangeStartDate(fieldId);
    }
}
