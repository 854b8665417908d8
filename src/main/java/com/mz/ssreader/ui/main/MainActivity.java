/*
 * Main screen that wires four image views in its layout to one click listener type, distinguishing
 * them by index, and uses MainViewModel as its model.
 */
package com.mz.ssreader.ui.main;

import android.os.Bundle;

import app.base.BaseActivity;
import app.binding.BaseImageBinding;
import app.export.AppUtils;
import app.main.MainClickListener;

import com.mz.ssr990.R;

public class MainActivity extends BaseActivity {
    public static final int defaultTab = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initData(Bundle bundle) {
        // The indices do not follow the view names: secondImage gets 0, firstImage gets 1,
        // thirdImage 2 and fourthImage 3, all through the throttled click helper.
        AppUtils.setThrottledClick(((BaseImageBinding) binding).secondImage, new MainClickListener(this, 0));
        AppUtils.setThrottledClick(((BaseImageBinding) binding).firstImage, new MainClickListener(this, 1));
        AppUtils.setThrottledClick(((BaseImageBinding) binding).thirdImage, new MainClickListener(this, 2));
        AppUtils.setThrottledClick(((BaseImageBinding) binding).fourthImage, new MainClickListener(this, 3));
    }

    @Override
    public final Class getViewModelClass() {
        return MainViewModel.class;
    }
}
