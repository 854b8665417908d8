/*
 * Sets up a password screen with two option rows, a password field and an OK button, each wired to
 * its own ModelSettingsHandler index: 0 and 1 for the rows, 2 for changes to the password text and
 * 3 for OK.
 */
package com.mz.ssreader.ui.setting;

import android.os.Bundle;
import android.widget.EditText;

import app.base.BaseActivity;
import app.binding.AbstractPasswordBinding;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

public class ModelSettingsActivity extends BaseActivity {

    @Override
    public final void onPreCreate() {
        // touchEnabled is set in onPreCreate, as SelfCheckActivity and OperatorActivity also do.
        this.touchEnabled = true;
    }

    @Override
    public final void initData(Bundle bundle) {
        // 模式设置按钮点击事件
        AppUtils.setThrottledClick(((AbstractPasswordBinding) this.binding).tvModelCheck, new ModelSettingsHandler(this, 0));
        // 调试按钮点击事件
        AppUtils.setThrottledClick(((AbstractPasswordBinding) this.binding).tvModelDebug, new ModelSettingsHandler(this, 1));
        // 密码输入框监听
        EditText editText = ((AbstractPasswordBinding) this.binding).etPassword;
        // checkNotNullParameter throws if etPassword is null, before the text source is built.
        jvm.KotlinIntrinsics.checkNotNullParameter(editText, "$this$textChanges");
        a7.e_2 textChangeObservable = new t5.b_2(editText);
        ModelSettingsHandler passwordHandler = new ModelSettingsHandler(this, 2);
        textChangeObservable.f(new g7.d_2(passwordHandler));
        AppUtils.setThrottledClick(((AbstractPasswordBinding) this.binding).btnOk, new ModelSettingsHandler(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_model_settings;
    }

    @Override
    public final int getTitleResId() {
        return R.string.model_settings;
    }

    @Override
    public final Class getViewModelClass() {
        return BaseViewModel.class;
    }
}
