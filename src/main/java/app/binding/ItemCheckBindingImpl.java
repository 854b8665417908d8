/*
 * Binds one check record row to CheckViewModel. It shows the record's name, batch number, id,
 * value, note and result, toggles the mark-number, remark and operator inputs from the view
 * model's show flags, and writes the three LiveData strings into their inputs. setViewModel stores
 * the model and sets bit 0x10, and v0 maps observed slots 0 to 3 (remark, operator, mark number,
 * record) to bits 0x1, 0x2, 0x4 and 0x8. p0 takes and clears all bits under the lock and updates
 * only the view groups whose bits are set; bit 0x20 is the first-bind bit set in the constructor.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.common.CsvEditText;
import com.mz.ssreader.ui.check.CheckViewModel;

import adapters.BindingAdapters;
import app.export.AppUtils;
import app.db.entity.CheckRecord;
import androidx.core.content.ContextCompat;

import binding.HeaderCheckBinding;

public final class ItemCheckBindingImpl extends HeaderCheckBinding {
    /**
     * Maps layout ids to slots 21 to 26 of the 27-slot bindings array; none of those slots is
     * passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Three listeners, tagged 0, 1 and 2, are attached in p0 to the mark-number input, the remark
     * input and the operator text respectively, on the first bind only.
     */
    public final CheckTextListener markNoListener = new CheckTextListener(this, 0);
    public final CheckTextListener remarkListener = new CheckTextListener(this, 1);
    public final CheckTextListener operatorListener = new CheckTextListener(this, 2);
    /**
     * Pending-change bits, read and reset under synchronized(this). The constructor replaces -1
     * with 0x20, so the first p0 refreshes every group and attaches the listeners.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.product_name, 21);
        sViewsWithIds.put(R.id.space, 22);
        sViewsWithIds.put(R.id.barrier, 23);
        sViewsWithIds.put(R.id.time, 24);
        sViewsWithIds.put(R.id.batch_no, 25);
        sViewsWithIds.put(R.id.divider_info, 26);
    }

    public ItemCheckBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.u0(view, 27, sViewsWithIds));
    }

    /**
     * Slot 0 is the row's ConstraintLayout root. It is not kept as a field; only its tag is
     * cleared.
     */
    private ItemCheckBindingImpl(View view, Object[] bindings) {
        super(view, (Button) bindings[7], (CsvEditText) bindings[18], (TextInputEditText) bindings[8],
                (CsvEditText) bindings[20], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[17], (TextView) bindings[15],
                (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[14],
                (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[3],
                (TextView) bindings[9]);
        this.actionButton.setTag(null);
        this.markNoInput.setTag(null);
        this.nameText.setTag(null);
        this.remarkInput.setTag(null);
        this.invalidImage.setTag(null);
        this.firstCodeImage.setTag(null);
        this.secondCodeImage.setTag(null);
        this.resultImage.setTag(null);
        this.resultLayout.setTag(null);
        this.markNoLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.operatorLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.remarkLabel.setTag(null);
        this.batchNoText.setTag(null);
        this.operatorText.setTag(null);
        this.noteText.setTag(null);
        this.valueText.setTag(null);
        this.resultText.setTag(null);
        this.idText.setTag(null);
        z0(view);
        synchronized (this) {
            dirtyFlags = 32L;
        }
        x0();
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel value) {
        // Any variable id other than 1 is rejected with false.
        if (1 == variableId) {
            setViewModel((CheckViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CheckViewModel viewModel) {
        // Bit 0x10 lies in every group mask, so p0 re-reads the show flags, the record and all
        // three LiveData values from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        U();
        x0();
    }

    /**
     * Field id 0 marks the mark-number value as changed (bit 0x4); other field ids are ignored.
     */
    public final boolean onChangeViewModelMarkNo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the operator value, using bit 0x2.
     */
    public final boolean onChangeViewModelOperator(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the remark value, using bit 0x1.
     */
    public final boolean onChangeViewModelRemark(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void p0() {
        // Copies and zeroes dirtyFlags under the lock, then works on the local copy, so a change
        // that arrives during the pass sets a fresh bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckViewModel viewModel = this.viewModel;
        String markNo = null;
        boolean invalid;
        int idVisibility;
        String note;
        int value;
        String operator;
        String name;
        int resultLayoutVisibility;
        String resultString;
        Drawable resultDrawable;
        boolean shortType;
        String info;
        int invalidImageVisibility;
        boolean codeEmpty;
        boolean notLite;
        String idString;
        int codeVisibility;
        String remark;
        String valueString;
        int markNoImeOptions;
        int markNoVisibility;
        int remarkVisibility;
        int operatorVisibility;
        // With no bit in the 0x3f range set, every value falls back to null, 0 or false, and no
        // view is written.
        if ((0x3fL & dirtyFlags) != 0L) {
            // Bits 0x10 and 0x20 mean the show flags must be re-read. A null view model counts as
            // all flags false, so the mark-number, remark and operator views all become gone (8).
            long viewModelDirty = dirtyFlags & 0x30L;
            if (viewModelDirty != 0L) {
                boolean showOperator;
                boolean showRemark;
                boolean showMarkNo;
                if (viewModel != null) {
                    showOperator = viewModel.showOperator;
                    showRemark = viewModel.showRemark;
                    showMarkNo = viewModel.showMarkNo;
                } else {
                    showOperator = false;
                    showRemark = false;
                    showMarkNo = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= showOperator ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= showRemark ? 2097280L : 1048640L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= showMarkNo ? 8192L : 4096L;
                }
                operatorVisibility = showOperator ? 0 : 8;
                // IME action: next when the remark field follows, otherwise done
                if (showRemark) {
                    markNoImeOptions = 5;
                } else {
                    markNoImeOptions = 6;
                }
                if (showRemark) {
                    remarkVisibility = 0;
                } else {
                    remarkVisibility = 8;
                }
                if (showMarkNo) {
                    markNoVisibility = 0;
                } else {
                    markNoVisibility = 8;
                }
            } else {
                // These zeros never reach the views: this branch runs only without 0x30, and the
                // later writes of these values are guarded by that same mask. For example, a
                // remark change alone (0x1) lands here.
                operatorVisibility = 0;
                markNoImeOptions = 0;
                remarkVisibility = 0;
                markNoVisibility = 0;
            }
            // Remark is re-read when it changed (0x1) or when the model or first bind changed
            // (0x30). Slot 0 passed to C0 is the slot v0 maps to remark.
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.MutableLiveData remarkLiveData;
                if (viewModel != null) {
                    remarkLiveData = viewModel.remarkLive;
                } else {
                    remarkLiveData = null;
                }
                C0(0, remarkLiveData);
                if (remarkLiveData != null) {
                    remark = (String) remarkLiveData.d();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
            // The record group (0x8 for a changed record, plus 0x30) derives every row field. A
            // null model or absent record gives id 0, status 0, value 0 and null texts.
            long recordDirty = dirtyFlags & 0x38L;
            if (recordDirty != 0L) {
                boolean isLite;
                String type;
                androidx.lifecycle.MutableLiveData recordLiveData;
                if (viewModel != null) {
                    isLite = viewModel.isLite;
                    type = viewModel.type;
                    recordLiveData = viewModel.checkInfoLive;
                } else {
                    recordLiveData = null;
                    type = null;
                    isLite = false;
                }
                C0(3, recordLiveData);
                // Bit 0x100 is set for a lite model and 0x200 otherwise; the note visibility
                // further down reads 0x100.
                notLite = !isLite;
                if (recordDirty != 0L) {
                    if (!isLite) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // A type of exactly two characters sets bit 0x20000 and later hides the value. Any
                // other length sets 0x10000, which enables the value == -1 check below.
                int typeLength = type != null ? type.length() : 0;
                CheckRecord record;
                if (recordLiveData != null) {
                    record = (CheckRecord) recordLiveData.d();
                } else {
                    record = null;
                }
                if (typeLength == 2) {
                    shortType = true;
                } else {
                    shortType = false;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (shortType) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                long id;
                int status;
                String code;
                if (record != null) {
                    id = record.id;
                    value = record.testNum;
                    name = record.productName;
                    note = record.remark;
                    idString = record.idText();
                    status = record.result;
                    info = record.batchNo;
                    code = record.productCode;
                } else {
                    id = 0L;
                    info = null;
                    note = null;
                    name = null;
                    code = null;
                    idString = null;
                    status = 0;
                    value = 0;
                }
                boolean noId;
                // An id of -1 hides the id text (gone); any other id, including 0 for an absent
                // record, leaves it visible.
                if (id == -1L) {
                    noId = true;
                } else {
                    noId = false;
                }
                valueString = AppUtils.formatValue(value);
                boolean negative;
                // Status 1 selects the negative text and image and -1 marks the result invalid.
                // Every other status, including 0 for an absent record, gets the positive text and
                // image; an invalid result also gets the positive pair, but its layout is made
                // invisible.
                if (status == 1) {
                    negative = true;
                } else {
                    negative = false;
                }
                if (status == -1) {
                    invalid = true;
                } else {
                    invalid = false;
                }
                codeEmpty = TextUtils.isEmpty(code);
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= noId ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= negative ? 134742016L : 67371008L;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    // The value chosen when the result is not invalid includes bit 0x10000000,
                    // which the action-button logic below reads as a valid result.
                    dirtyFlags |= invalid ? 37044092928L : 18522046464L;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= codeEmpty ? 8589934592L : 4294967296L;
                }
                idVisibility = noId ? 8 : 0;
                if (negative) {
                    resultString = this.resultText.getResources().getString(R.string.test_is_negative);
                } else {
                    resultString = this.resultText.getResources().getString(R.string.test_is_positive);
                }
                if (negative) {
                    resultDrawable = ContextCompat.getDrawable(this.resultImage.getContext(), R.drawable.img_negative);
                } else {
                    resultDrawable = ContextCompat.getDrawable(this.resultImage.getContext(), R.drawable.img_positive);
                }
                invalidImageVisibility = invalid ? 0 : 8;
                // Both code images are gone when the product code is null or empty.
                codeVisibility = codeEmpty ? 8 : 0;
                // Invalid results keep the result layout's space (invisible, 4) while showing the
                // invalid image. Valid results show the layout and hide the image (gone).
                resultLayoutVisibility = invalid ? 4 : 0;
            } else {
                resultDrawable = null;
                note = null;
                name = null;
                valueString = null;
                idString = null;
                info = null;
                resultString = null;
                codeEmpty = false;
                value = 0;
                idVisibility = 0;
                shortType = false;
                resultLayoutVisibility = 0;
                notLite = false;
                invalid = false;
                invalidImageVisibility = 0;
                codeVisibility = 0;
            }
            // The operator group runs on 0x2 or 0x30 and reads slot 1.
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.MutableLiveData operatorLiveData;
                if (viewModel != null) {
                    operatorLiveData = viewModel.operatorLive;
                } else {
                    operatorLiveData = null;
                }
                C0(1, operatorLiveData);
                if (operatorLiveData != null) {
                    operator = (String) operatorLiveData.d();
                } else {
                    operator = null;
                }
            } else {
                operator = null;
            }
            // The mark-number group runs on 0x4 or 0x30. If it is skipped, markNo stays null, but
            // it is also not written to the input.
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.MutableLiveData markNoLiveData;
                if (viewModel != null) {
                    markNoLiveData = viewModel.markNoLive;
                } else {
                    markNoLiveData = null;
                }
                C0(2, markNoLiveData);
                if (markNoLiveData != null) {
                    markNo = (String) markNoLiveData.d();
                }
            }
        } else {
            resultString = null;
            name = null;
            info = null;
            idString = null;
            note = null;
            valueString = null;
            resultDrawable = null;
            operator = null;
            remark = null;
            markNo = null;
            resultLayoutVisibility = 0;
            codeVisibility = 0;
            value = 0;
            markNoImeOptions = 0;
            remarkVisibility = 0;
            markNoVisibility = 0;
            idVisibility = 0;
            invalidImageVisibility = 0;
            codeEmpty = false;
            shortType = false;
            notLite = false;
            invalid = false;
            operatorVisibility = 0;
        }
        boolean hideActionButton = true;
        // True only when the result is valid (bit 0x10000000) and the product code is non-empty.
        boolean hasCode = (dirtyFlags & 0x10000000L) != 0L ? !codeEmpty : false;
        boolean hideNote;
        // The note is hidden for a non-lite model, and in lite mode only when it is empty or null.
        // For example, a lite model with a note shows it, while a lite model with a null note
        // hides it.
        if ((dirtyFlags & 0x100L) != 0L) {
            hideNote = TextUtils.isEmpty(note);
        } else {
            hideNote = false;
        }
        boolean hideValue;
        // The value is hidden when the type has two characters, or otherwise when the value is -1.
        // For example, a three-letter type with value 12 shows it.
        if ((dirtyFlags & 0x10000L) != 0L && value == -1) {
            hideValue = true;
        } else {
            hideValue = false;
        }
        long bindDirty = dirtyFlags & 0x38L;
        int noteVisibility;
        int valueVisibility;
        int actionButtonVisibility;
        if (bindDirty != 0L) {
            if (notLite) {
                hideNote = true;
            }
            if (shortType) {
                hideValue = true;
            }
            // The action button is hidden for an invalid result or for a valid one with a product
            // code, so it appears only for a valid result with no code.
            if (!invalid) {
                hideActionButton = hasCode;
            }
            if (bindDirty != 0L) {
                dirtyFlags |= hideNote ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= hideValue ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= hideActionButton ? 33554432L : 16777216L;
            }
            if (hideNote) {
                noteVisibility = 8;
            } else {
                noteVisibility = 0;
            }
            valueVisibility = hideValue ? 8 : 0;
            actionButtonVisibility = hideActionButton ? 8 : 0;
        } else {
            actionButtonVisibility = 0;
            noteVisibility = 0;
            valueVisibility = 0;
        }
        // Record-derived views are written only under 0x38, matching the mask their values were
        // computed under.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
            BindingAdapters.setText(this.nameText, name);
            this.invalidImage.setVisibility(invalidImageVisibility);
            this.firstCodeImage.setVisibility(codeVisibility);
            this.secondCodeImage.setVisibility(codeVisibility);
            this.resultImage.setImageDrawable(resultDrawable);
            this.resultLayout.setVisibility(resultLayoutVisibility);
            this.noteLabel.setVisibility(noteVisibility);
            this.valueLabel.setVisibility(valueVisibility);
            BindingAdapters.setText(this.batchNoText, info);
            BindingAdapters.setText(this.noteText, note);
            this.noteText.setVisibility(noteVisibility);
            BindingAdapters.setText(this.valueText, valueString);
            this.valueText.setVisibility(valueVisibility);
            BindingAdapters.setText(this.resultText, resultString);
            BindingAdapters.setText(this.idText, idString);
            this.idText.setVisibility(idVisibility);
        }
        // The show-flag views share one mask with their computation, so stale zero defaults from
        // other paths never reach them.
        if ((dirtyFlags & 0x30L) != 0L) {
            if (androidx.databinding.ViewDataBinding.m >= 3) {
                this.markNoInput.setImeOptions(markNoImeOptions);
            }
            this.markNoInput.setVisibility(markNoVisibility);
            this.remarkInput.setVisibility(remarkVisibility);
            this.markNoLabel.setVisibility(markNoVisibility);
            this.operatorLabel.setVisibility(operatorVisibility);
            this.remarkLabel.setVisibility(remarkVisibility);
            this.operatorText.setVisibility(operatorVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            BindingAdapters.setText(this.markNoInput, markNo);
        }
        // Listeners are attached only on the first bind (0x20), not when a later model is set.
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdapters.setTextChangeListener(this.markNoInput, markNoListener);
            BindingAdapters.setTextChangeListener(this.remarkInput, remarkListener);
            BindingAdapters.setTextChangeListener(this.operatorText, operatorListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.setText(this.remarkInput, remark);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.setText(this.operatorText, operator);
        }
    }

    @Override
    public final boolean r0() {
        // True while any pending bit, including the initial 0x20, is waiting for p0.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // Slots 0, 1 and 2 go to the remark, operator and mark-number handlers. Slot 3, the
        // record, sets bit 0x8 inline for field id 0, and any other slot or field id returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId == 3) {
                        androidx.lifecycle.LiveData recordLiveData = (androidx.lifecycle.LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 8L;
                                return true;
                            }
                        }
                    }
                    return false;
                }
                androidx.lifecycle.MutableLiveData markNoLiveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelMarkNo(fieldId);
            }
            androidx.lifecycle.MutableLiveData operatorLiveData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeViewModelOperator(fieldId);
        }
        androidx.lifecycle.MutableLiveData remarkLiveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeViewModelRemark(fieldId);
    }
}
