/*
 * Shows the details of one test record, whose id is read from the launching intent and passed to
 * TestDetailViewModel through DetailArgs and a factory. observeViewModel feeds the model's score
 * and time streams into TestDetailObserver. onPreCreate sets the window background and the exit
 * and reenter transitions. The photo and the toolbar menu both go to TestDetailMenuHandler.
 */
package com.mz.ssreader.ui.records;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.transition.Transition;

import app.base.BaseActivity;
import app.binding.TestDetailBindingBase;
import app.common.DetailArgs;
import app.export.AppUtils;
import app.records.TestDetailMenuHandler;
import app.records.TestDetailObserver;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

import java.text.DecimalFormat;

public class TestDetailActivity extends BaseActivity {
    public static final int defaultId = 0;
    /**
     * Five rank badge drawables, ordered from 1 to 5.
     */
    public final int[] rankDrawables = {
            R.drawable.ic_no_1,
            R.drawable.ic_no_2,
            R.drawable.ic_no_3,
            R.drawable.ic_no_4,
            R.drawable.ic_no_5,
    };
    /**
     * Keeps at least one integer digit and exactly three decimals: 1.5 gives "1.500" and 0.1234
     * gives "0.123".
     */
    public final DecimalFormat scoreFormat = new DecimalFormat("#0.000");

    @Override
    public final void onPreCreate() {
        // Background color is the primary color.
        getWindow().setBackgroundDrawable(new ColorDrawable(f0.b_2.a(AppUtils.getApplication(), R.color.primaryColor)));
        getWindow().requestFeature(13);
        // The exit transition animates the container and both system bar backgrounds.
        Transition exitTransition = new transition.PhotoTransition(true);
        exitTransition.addTarget(R.id.container);
        exitTransition.addTarget(android.R.id.statusBarBackground);
        exitTransition.addTarget(android.R.id.navigationBarBackground);
        getWindow().setExitTransition(exitTransition);
        // The reenter transition targets only the container.
        Transition enterTransition = new transition.PhotoTransition(false);
        enterTransition.addTarget(R.id.container);
        getWindow().setReenterTransition(enterTransition);
    }

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        ((TestDetailBindingBase) binding).toolbar.setOnMenuItemClickListener(new TestDetailMenuHandler(this));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // A photo tap goes to the same handler type as the toolbar menu.
        AppUtils.setThrottledClick(((TestDetailBindingBase) binding).ivPhoto, new TestDetailMenuHandler(this));
    }

    @Override
    public final void observeViewModel() {
        ((TestDetailViewModel) viewModel).scoreLive.e(this, new TestDetailObserver(this, 0));
        ((TestDetailViewModel) viewModel).timeLive.e(this, new TestDetailObserver(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_test_detail;
    }

    @Override
    public final int getTitleResId() {
        return R.string.test_detail;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Falls back to -1 when the intent has no record id.
        long recordId = getIntent().getLongExtra("extra_r_id", -1L);
        DetailArgs args = new DetailArgs(0);
        args.recordId = recordId;
        // Built through a factory that is given the args, so the model's constructor receives the
        // record id.
        return (TestDetailViewModel) new g6.a_2(this, args).b(TestDetailViewModel.class);
    }

    @Override
    public final Class getViewModelClass() {
        return TestDetailViewModel.class;
    }
}
