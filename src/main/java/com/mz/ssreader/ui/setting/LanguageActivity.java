/*
 * Shows three language rows, auto, Chinese and English, and marks the one at the stored index as
 * selected. Taps on the rows go to LanguageChangeHandler 1 to 3 and the toolbar menu to
 * LanguageChangeHandler 0; selectLanguage keeps languageIndex and the highlighted row in step.
 */
package com.mz.ssreader.ui.setting;

import android.os.Bundle;

import app.base.BaseActivity;
import app.binding.BaseLanguageBinding;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.tencent.mmkv.MMKV;

public class LanguageActivity extends BaseActivity {

    /**
     * Read from MMKV when the activity object is constructed, so it is ready before initData calls
     * selectLanguage.
     */
    public int languageIndex = MMKV.i().c(0, "language");// 当前语言索引

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        // 为工具栏的菜单项注册点击事件处理器
        ((BaseLanguageBinding) this.binding).toolbar.setOnMenuItemClickListener(new LanguageChangeHandler(this, 0));
    }

    @Override
    public final void initData(Bundle bundle) {
        // 根据当前语言索引选择语言项
        selectLanguage(languageIndex);

        // 注册点击事件处理器
        AppUtils.setThrottledClick(((BaseLanguageBinding) this.binding).autoTextView, new LanguageChangeHandler(this, 1));
        AppUtils.setThrottledClick(((BaseLanguageBinding) this.binding).chineseTextView, new LanguageChangeHandler(this, 2));
        AppUtils.setThrottledClick(((BaseLanguageBinding) this.binding).englishTextView, new LanguageChangeHandler(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_language_settings;
    }

    @Override
    public final int getTitleResId() {
        return R.string.language_settings;
    }

    @Override
    public final Class getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * 选择指定索引的语言项
     */
    public final void selectLanguage(int index) {
        // An index outside 0 to 2 is stored but leaves all three rows unselected; an index of 1
        // selects only the Chinese row.
        languageIndex = index;
        // 设置“自动”语言项选中状态
        ((BaseLanguageBinding) this.binding).autoTextView.setSelected(index == 0);
        // 设置“中文”语言项选中状态
        ((BaseLanguageBinding) this.binding).chineseTextView.setSelected(index == 1);
        // 设置“英文”语言项选中状态
        ((BaseLanguageBinding) this.binding).englishTextView.setSelected(index == 2);
    }
}
