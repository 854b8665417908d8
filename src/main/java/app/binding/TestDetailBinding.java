/*
 * Fills a test-detail screen from a CheckRecord held by the view model's scoreLive. Dirty bits
 * record what changed: the constructor sets 0x4, A0 sets 0x2 when a TestDetailViewModel is bound,
 * and v0 sets 0x1 when scoreLive reports field 0. p0 takes and clears the bits under the lock,
 * reads the record, derives texts, a result drawable and GONE or VISIBLE for the remark, markNo
 * and operator rows, then writes them. The product type row follows DebugConfig.functionOpen and
 * is applied only on the 0x4 pass; r0 reports whether any bit is pending.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.records.TestDetailViewModel;
import adapters.BindingAdapters;
import app.config.DebugConfig;
import app.db.entity.CheckRecord;
import app.export.AppUtils;
import app.util.DrawableUtil;

public final class TestDetailBinding extends TestDetailBindingBase {

    /**
     * Gives slots 14 to 25; the constructor also reads slots 0 to 13, which have no entry here,
     * and the 26 passed to u0 is one above the highest slot, 25.
     */
    public static final SparseIntArray viewIds;

    /**
     * Bit 0x1 is set by v0 for a scoreLive change, 0x2 by A0 for a new view model and 0x4 by the
     * constructor; p0 tests 0x7 for the record-driven views and 0x4 alone for the product type
     * row.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.topbar, 14);
        viewIds.put(R.id.scrollView, 15);
        viewIds.put(R.id.tv_result_total, 16);
        viewIds.put(R.id.iv_image, 17);
        viewIds.put(R.id.divider_product_name, 18);
        viewIds.put(R.id.barrier, 19);
        viewIds.put(R.id.time, 20);
        viewIds.put(R.id.product_code, 21);
        viewIds.put(R.id.batch_no, 22);
        viewIds.put(R.id.divider_info, 23);
        viewIds.put(R.id.result, 24);
        viewIds.put(R.id.divider_result, 25);
    }

    public TestDetailBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 26, viewIds));
    }

    private TestDetailBinding(final View root, final Object[] bindings) {
        // superclass initialization
        super(root
                , (MaterialDivider) bindings[25]  // R.id.divider_result
                , (ImageView) bindings[17]  // R.id.iv_image
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[24]  // R.id.result
                , (ScrollView) bindings[15]  // R.id.scrollView
                , (MaterialToolbar) bindings[14]  // R.id.topbar
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                );

        // start initializing views
        this.productImage.setTag(null);
        this.remarkLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.resultLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.sectionLabel.setTag(null);
        this.batchNoValue.setTag(null);
        this.remarkValue.setTag(null);
        this.resultValue.setTag(null);
        this.timeValue.setTag(null);
        this.productCodeValue.setTag(null);
        this.productTypeValue.setTag(null);
        this.statusValue.setTag(null);
        this.summaryValue.setTag(null);

        this.z0(root);
        // rebind dirty flags
        synchronized (this) {
            // Only 0x4 is set, yet it falls inside both masks p0 tests, so the first pass writes
            // every data view and also applies the DebugConfig visibility.
            dirtyFlags = 4;
        }
        x0();
    }

    /**
     * Only variable id 1 is handled. The variable is cast to TestDetailViewModel before any flag
     * changes, so a different BaseViewModel subtype throws ClassCastException and leaves the
     * binding as it was. A null is stored as is, after which p0 sees no scoreLive.
     */
    @Override
    public final boolean A0(
            int variableId
            , BaseViewModel variable) {

        // finds the variable
        if (1 == variableId) {

            // update bindings
            this.viewModel = (TestDetailViewModel) variable;

            // update bindings
            synchronized (this) {
                // OR keeps bits already pending, such as 0x1 from scoreLive, so the next p0
                // handles both in one pass.
                dirtyFlags |= 2;
            }
            // Notify to update views
            U();
            // Notify to execute pending bindings
            x0();
            return true;
        }


        // didn't find any
        return false;
    }

    /**
     * Copies and clears the flags under the lock and then works only on the copy, so a bit set by
     * A0 or v0 during the pass stays in the field for the next one rather than being wiped.
     */
    @Override
    public final void p0() {
        // update data of binding according to dirty flags

        long dirtyFlags_ = 0;
        // 0 is View.VISIBLE; this default is replaced whenever bit 0x4 is set, the only case in
        // which it is applied.
        int productTypeVisibility = 0;
        String batchNoDataBatchNo = null;
        boolean dataScoreLiveModelRemarkIsEmpty = false;
        boolean isNegative = false;
        boolean dataScoreLiveModelStatusIsEmpty = false;
        String dataScoreLiveModelRemark = null;
        int dataScoreLiveModelStatusIsEmptyRemarkLabelAndroidVisibility = 0;
        int dataScoreLiveModelResultIsEmptyResultValueAndroidVisibility = 0;
        String modelScoreLiveProductType = null;
        Drawable dataScoreLiveModelResultProductImageAndroidDrawableTest0ProductImageAndroidDrawableImgPositive = null;
        boolean dataScoreLiveModelResultIsEmpty = false;
        String dataScoreLiveModelProductCode = null;
        String dataScoreLiveModelTime = null;
        String dataScoreLiveModelStatus = null;
        int scoreLiveResultCode = 0;
        int dataScoreLiveModelProductType = 0;
        androidx.lifecycle.b0_2 viewModelScoreLive = null;
        int dataScoreLiveModelStatusIsEmptyStatusLabelAndroidVisibility = 0;
        String summary = null;
        CheckRecord dataScoreLiveModel = null;
        String dataScoreLiveModelResult = null;

        synchronized (this) {
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every step of this pass uses the same view model even if A0
        // replaces the field meanwhile.
        TestDetailViewModel viewModel = this.viewModel;

        // Bit 0x4 comes from the constructor, so DebugConfig.functionOpen is read on that pass. A later
        // change to it is not shown unless 0x4 is set again.
        if ((dirtyFlags_ & 0x4) != 0) {

                // read DebugConfig.functionOpen
                boolean debug = DebugConfig.functionOpen;
                if((dirtyFlags_ & 0x4) != 0) {
                    if (debug) {
                        dirtyFlags_ |= 0x10;
                    }
                    else {
                        dirtyFlags_ |= 0x8;
                    }
                }

                // read DebugConfig.functionOpen ? View.VISIBLE : View.GONE
                productTypeVisibility = ((debug) ? (0) : (8));
        }

        // Any of 0x1, 0x2 or 0x4 rebuilds all record-driven values; nothing is skipped for a
        // partial change.
        if((dirtyFlags_ & 0x7) != 0) {

                if (viewModel != null) {
                    // read viewModel.scoreLive
                    viewModelScoreLive = viewModel.scoreLive;
                }
                // Called on every such pass, also with null when there is no view model; slot 0 is
                // the local field id that v0 answers in case 0.
                this.C0(0, viewModelScoreLive);

                // The value from d() is cast to CheckRecord; if scoreLive is null the record stays
                // null too.
                if (viewModelScoreLive != null) {
                    // read viewModel.scoreLive.getValue()
                    dataScoreLiveModel = (CheckRecord) viewModelScoreLive.d();
                }


                // With no record every string stays null and productType and result stay 0; for
                // example result 0 then selects img_positive and all three optional rows stay
                // VISIBLE.
                if (dataScoreLiveModel != null) {
                    // read viewModel.scoreLive.getValue().batchNo
                    batchNoDataBatchNo = dataScoreLiveModel.batchNo;
                    // read viewModel.scoreLive.getValue().remark
                    dataScoreLiveModelRemark = dataScoreLiveModel.remark;
                    // read viewModel.scoreLive.getValue().productType
                    dataScoreLiveModelProductType = dataScoreLiveModel.productType;
                    // read viewModel.scoreLive.getValue().productCode
                    dataScoreLiveModelProductCode = dataScoreLiveModel.productCode;
                    // read viewModel.scoreLive.getValue().operator
                    dataScoreLiveModelStatus = dataScoreLiveModel.operator;
                    // read viewModel.scoreLive.getValue().getTestTime()
                    dataScoreLiveModelTime = dataScoreLiveModel.getTestTime();
                    // read viewModel.scoreLive.getValue().productName
                    summary = dataScoreLiveModel.productName;
                    // read viewModel.scoreLive.getValue().result
                    scoreLiveResultCode = dataScoreLiveModel.result;
                    // read viewModel.scoreLive.getValue().markNo
                    dataScoreLiveModelResult = dataScoreLiveModel.markNo;
                }


                // read viewModel.scoreLive.getValue().remark.empty
                if (dataScoreLiveModelRemark != null) {
                    // Only an empty string hides the remark rows; a null remark gives false here
                    // and 0 below, so the label shows with a null value.
                    dataScoreLiveModelRemarkIsEmpty = dataScoreLiveModelRemark.isEmpty();
                } else {
                    dataScoreLiveModelRemarkIsEmpty = false;
                }

                if ((dirtyFlags_ & 0x7) != 0) {
                    if(dataScoreLiveModelRemarkIsEmpty) {
                        dirtyFlags_ |= 0x400;
                    }
                    else {
                        dirtyFlags_ |= 0x200;
                    }
                }


                // read AppUtils.getProductTypeName(productType)
                modelScoreLiveProductType = AppUtils.getProductTypeName(dataScoreLiveModelProductType);


                // read viewModel.scoreLive.getValue().resultCode == 1
                isNegative = scoreLiveResultCode == 1;
                if ((dirtyFlags_ & 0x7) != 0) {
                    if(isNegative) {
                        dirtyFlags_ |= 0x1000;
                    }
                    else {
                        dirtyFlags_ |= 0x800;
                    }
                }


                // read viewModel.scoreLive.getValue().status.empty
                if (dataScoreLiveModelStatus != null) {
                    // The operator field drives the status row: an empty string hides statusLabel
                    // and statusValue, while null or any text keeps them visible.
                    dataScoreLiveModelStatusIsEmpty = dataScoreLiveModelStatus.isEmpty();
                } else {
                    dataScoreLiveModelStatusIsEmpty = false;
                }

                if ((dirtyFlags_ & 0x7) != 0) {
                    if(dataScoreLiveModelStatusIsEmpty) {
                        dirtyFlags_ |= 0x100;
                    }
                    else {
                        dirtyFlags_ |= 0x80;
                    }
                }


                // read viewModel.scoreLive.getValue().result.empty
                if (dataScoreLiveModelResult != null) {
                    // Same rule for markNo: an empty string hides the result rows, null does not.
                    dataScoreLiveModelResultIsEmpty = dataScoreLiveModelResult.isEmpty();
                } else {
                    dataScoreLiveModelResultIsEmpty = false;
                }

                if ((dirtyFlags_ & 0x7) != 0) {
                    if(dataScoreLiveModelResultIsEmpty) {
                        dirtyFlags_ |= 0x40;
                    }
                    else {
                        dirtyFlags_ |= 0x20;
                    }
                }


                // read viewModel.scoreLive.getValue().remark.empty ? View.GONE : View.VISIBLE
                dataScoreLiveModelStatusIsEmptyRemarkLabelAndroidVisibility = ((dataScoreLiveModelRemarkIsEmpty) ? (8) : (0));
                // read viewModel.scoreLive.getValue().resultCode == 1
                dataScoreLiveModelResultProductImageAndroidDrawableTest0ProductImageAndroidDrawableImgPositive = (((scoreLiveResultCode == 1)) ? (DrawableUtil.getDrawable(this.productImage.getContext(), R.drawable.img_negative)) : (DrawableUtil.getDrawable(this.productImage.getContext(), R.drawable.img_positive)));

                // read viewModel.scoreLive.getValue().status.empty ? View.GONE : View.VISIBLE
                dataScoreLiveModelStatusIsEmptyStatusLabelAndroidVisibility = ((dataScoreLiveModelStatusIsEmpty) ? (8) : (0));
                // read viewModel.scoreLive.getValue().result.empty ? View.GONE : View.VISIBLE
                dataScoreLiveModelResultIsEmptyResultValueAndroidVisibility = ((dataScoreLiveModelResultIsEmpty) ? (8) : (0));
        }
        // Views are written only after every value is computed; remarkLabel and remarkValue share
        // the remark visibility, resultLabel and resultValue the markNo one, and statusLabel and
        // statusValue the operator one.
        if ((dirtyFlags_ & 0x7) != 0) {

            // result 1 shows img_negative and any other value shows img_positive, both loaded
            // through DrawableUtil with productImage's context.
            this.productImage.setImageDrawable(dataScoreLiveModelResultProductImageAndroidDrawableTest0ProductImageAndroidDrawableImgPositive);
            this.remarkLabel.setVisibility(dataScoreLiveModelStatusIsEmptyRemarkLabelAndroidVisibility);
            this.resultLabel.setVisibility(dataScoreLiveModelResultIsEmptyResultValueAndroidVisibility);
            this.statusLabel.setVisibility(dataScoreLiveModelStatusIsEmptyStatusLabelAndroidVisibility);
            // Text goes through BindingAdapters.setText, so null strings from a missing record
            // reach it unchanged.
            BindingAdapters.setText(this.batchNoValue, batchNoDataBatchNo);
            BindingAdapters.setText(this.remarkValue, dataScoreLiveModelRemark);
            this.remarkValue.setVisibility(dataScoreLiveModelStatusIsEmptyRemarkLabelAndroidVisibility);
            BindingAdapters.setText(this.resultValue, dataScoreLiveModelResult);
            this.resultValue.setVisibility(dataScoreLiveModelResultIsEmptyResultValueAndroidVisibility);
            BindingAdapters.setText(this.timeValue, dataScoreLiveModelTime);
            BindingAdapters.setText(this.productCodeValue, dataScoreLiveModelProductCode);
            // The product type name is set on every record pass, but its row is shown or hidden
            // only in the 0x4 block below.
            BindingAdapters.setText(this.productTypeValue, modelScoreLiveProductType);
            BindingAdapters.setText(this.statusValue, dataScoreLiveModelStatus);
            this.statusValue.setVisibility(dataScoreLiveModelStatusIsEmptyStatusLabelAndroidVisibility);
            BindingAdapters.setText(this.summaryValue, summary);
        }
        if ((dirtyFlags_ & 0x4) != 0) {

            // Gated on 0x4 alone so a later 0x1 or 0x2 pass does not apply the default 0 and show
            // this row while DebugConfig.functionOpen is off.
            this.sectionLabel.setVisibility(productTypeVisibility);
            this.productTypeValue.setVisibility(productTypeVisibility);
        }
        // end of setup data function
    }

    @Override
    public final boolean r0() {

        synchronized (this) {
            // True while any bit is pending, including 4 from the constructor before the first p0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v0(
            int localFieldId, int fieldId, Object object) {

        switch (localFieldId) {


            case 0 /* viewModel.scoreLive */ : {
                // Only field id 0 from scoreLive marks 0x1 and returns true; any other field id
                // breaks out and returns false with the flags unchanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                    }
                    return true;
                }
                break;
            }
            // Any local field id other than 0 returns false without touching the flags.
            default:
                //no valid field or no field assigned
                return false;
        }
        //not handled
        return false;
    }

}
