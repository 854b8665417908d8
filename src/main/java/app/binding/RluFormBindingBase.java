/*
 * Abstract data-binding holder for an entry form: an auto-complete field, five TextInputEditText
 * fields and a CsvInputEditText, three input layouts, a button bar, a mode radio group and a
 * status text. The constructor gives ViewDataBinding no binding component and six observed local
 * fields for subclasses to use. setViewModel is the abstract hook through which subclasses accept
 * an RluViewModel, and mViewModel is not assigned in this class.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssreader.common.CsvInputEditText;
import com.mz.ssreader.ui.rlu.RluViewModel;

public abstract class RluFormBindingBase extends androidx.databinding.ViewDataBinding {
    public RluFormBindingBase(
            View _root,
            AutoCompleteTextView autoCompleteInput,
            TextInputEditText nameInput,
            TextInputEditText codeInput,
            TextInputEditText qtyInput,
            TextInputEditText remarkInput,
            CsvInputEditText csvInput,
            TextInputEditText serialInput,
            TextInputLayout nameLayout,
            TextInputLayout codeLayout,
            TextInputLayout qtyLayout,
            LinearLayout buttonBar,
            RadioGroup modeGroup,
            TextView statusText)
    {
        super(null, _root, 6);
        this.mAutoCompleteInput = autoCompleteInput;
        this.mNameInput = nameInput;
        this.mCodeInput = codeInput;
        this.mQtyInput = qtyInput;
        this.mRemarkInput = remarkInput;
        this.mCsvInput = csvInput;
        this.mSerialInput = serialInput;
        this.mNameLayout = nameLayout;
        this.mCodeLayout = codeLayout;
        this.mQtyLayout = qtyLayout;
        this.mButtonBar = buttonBar;
        this.mModeGroup = modeGroup;
        this.mStatusText = statusText;
    }

    public final AutoCompleteTextView mAutoCompleteInput;
    public final TextInputEditText mCodeInput;
    public final TextInputLayout mQtyLayout;
    public final TextInputEditText mSerialInput;
    public final CsvInputEditText mCsvInput;
    public final TextInputEditText mQtyInput;
    public final TextInputEditText mNameInput;
    public final LinearLayout mButtonBar;
    public final RadioGroup mModeGroup;
    public final TextView mStatusText;
    public final TextInputEditText mRemarkInput;
    public final TextInputLayout mNameLayout;
    public final TextInputLayout mCodeLayout;

    public RluViewModel mViewModel;
    /**
     * Declared abstract, so each concrete subclass decides how the view model is stored and which
     * views it refreshes.
     */
    public abstract void setViewModel(RluViewModel viewModel);

    /**
     * Assigned 0 once in the static block below, which makes it a runtime constant rather than a
     * compile-time constant.
     */
    public static final int sEmptyState;

    static {
        sEmptyState = 0;
    }
}
