/*
 * Holds the views of the test detail screen as final fields, together with the TestDetailViewModel
 * they show. The constructor takes each view in the order the fields are declared and stores it
 * unchanged; the view model is left for later assignment.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.mz.ssreader.ui.records.TestDetailViewModel;

/**
 * Views of the test detail screen (activity_test_detail) and its TestDetailViewModel. The header
 * shows one record; itemContainer receives one row per test item.
 */
public abstract class TestDetailBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialDivider resultDivider;
    public final ImageView ivPhoto;
    public final ImageView productImage;
    public final TextView remarkLabel;
    public final TextView resultLabel;
    public final TextView statusLabel;
    public final TextView sectionLabel;
    public final LinearLayout itemContainer;
    public final ScrollView scrollView;
    public final MaterialToolbar toolbar;
    public final TextView batchNoValue;
    public final TextView remarkValue;
    public final TextView resultValue;
    public final TextView timeValue;
    public final TextView productCodeValue;
    public final TextView productTypeValue;
    public final TextView statusValue;
    public final TextView summaryValue;
    /**
     * Not final and not set by the constructor, so it stays null until assigned; code that reads
     * it before then must allow for null.
     */
    public TestDetailViewModel viewModel;

    public TestDetailBindingBase(View root, MaterialDivider resultDivider, ImageView ivPhoto, ImageView productImage,
            TextView remarkLabel, TextView resultLabel, TextView statusLabel, TextView sectionLabel,
            LinearLayout itemContainer, ScrollView scrollView, MaterialToolbar toolbar, TextView batchNoValue,
            TextView remarkValue, TextView resultValue, TextView timeValue, TextView productCodeValue,
            TextView productTypeValue, TextView statusValue, TextView summaryValue) {
        // Each view field is final, so the views bound here stay fixed for the life of this
        // binding, and a layout with different views needs a new binding.
        super(null, root, 1);
        this.resultDivider = resultDivider;
        this.ivPhoto = ivPhoto;
        this.productImage = productImage;
        this.remarkLabel = remarkLabel;
        this.resultLabel = resultLabel;
        this.statusLabel = statusLabel;
        this.sectionLabel = sectionLabel;
        this.itemContainer = itemContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.batchNoValue = batchNoValue;
        this.remarkValue = remarkValue;
        this.resultValue = resultValue;
        this.timeValue = timeValue;
        this.productCodeValue = productCodeValue;
        this.productTypeValue = productTypeValue;
        this.statusValue = statusValue;
        this.summaryValue = summaryValue;
    }
}
