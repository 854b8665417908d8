/*
 * Restores the saved export file type, CSV encoding and CSV separator by checking the matching
 * radio button in each group, and wires the save button to ResultHandler index 2.
 */
package com.mz.ssreader.ui.setting;

import android.os.Bundle;
import android.widget.RadioButton;

import app.base.BaseActivity;
import app.binding.BaseExportBinding;
import app.handler.ResultHandler;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.tencent.mmkv.MMKV;

public class FunctionSettingsActivity extends BaseActivity {
    @Override
    public final void initData(Bundle bundle) {
        // 当前选中的导出文件类型位置
        int exportTypePosition = MMKV.i().c(0, "export_type");
        ((RadioButton) ((BaseExportBinding) this.binding).typeGroup.getChildAt(exportTypePosition))
                .setChecked(true);

        // 当前选中的 CSV 编码方式位置
        int csvEncodingPosition = MMKV.i().c(1, "csv_encoding");
        ((RadioButton) ((BaseExportBinding) this.binding).encodingGroup.getChildAt(csvEncodingPosition))
                .setChecked(true);

        // 当前选中的 CSV 分隔符位置
        int csvSeparatorPosition = MMKV.i().c(2, "csv_separator");
        ((RadioButton) ((BaseExportBinding) this.binding).separatorGroup.getChildAt(csvSeparatorPosition))
                .setChecked(true);

        AppUtils.setThrottledClick(((BaseExportBinding) this.binding).saveButton, new ResultHandler(2, this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_function_settings;
    }

    @Override
    public final int getTitleResId() {
        return R.string.function_settings_title;
    }

    @Override
    public final Class getViewModelClass() {
        return BaseViewModel.class;
    }
}
