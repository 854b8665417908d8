/*
 * Shows the app's version name and code from AboutViewModel and, when a device is connected and
 * its firmware version is known, that version as well. initData also turns taps on the icon into
 * an observable chain that applies MultiTypeHandler 10, 11 and 12, and keeps the resulting
 * subscription in disposable until onDestroy. A tap on secondTextView goes to AboutUpdateConsumer
 * and a long press to AboutLongClickListener, while versionLiveData is observed with
 * UiStateObserver. onStop closes any dialog the screen has open.
 */
package com.mz.ssreader.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;


import app.base.BaseActivity;
import app.ble.callback.BleConnectionManager;
import app.ble.model.BleDevice;
import app.binding.AboutBaseBinding;
import app.handler.MultiTypeHandler;
import update.UpdateCallback;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.bean.VersionData;

import j7.d0_2;
import j7.g0_2;
import j7.i0_2;
import j7.i_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AboutActivity extends BaseActivity implements UpdateCallback {
    
    /**
     * Set once in initData and handed to e7.a_2.a in onDestroy, so initData must have run before
     * the activity is destroyed.
     */
    public g7.d_2 disposable;
    /**
     * Either dialog may be null; onStop closes each only when it is set.
     */
    public UpdateDialog versionDialog;
    public b7.b_2 progressDialog2;
    
    // 新版本数据
    public VersionData versionData;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // 获取当前版本信息并显示
        ((AboutBaseBinding) this.binding).fourthTextView.setText(getString(R.string.version_name,
                ((AboutViewModel) this.viewModel).versionName));
        ((AboutBaseBinding) this.binding).thirdTextView.setText(getString(R.string.version_code,
                String.valueOf(((AboutViewModel) this.viewModel).versionCode)));
        
        // 图标的连续点击处理
        ImageView imageView = ((AboutBaseBinding) this.binding).iconView;
        jvm.KotlinIntrinsics.checkNotNullParameter(imageView, "$this$clicks");
        // The click source passes through several stages, with MultiTypeHandler 10, 11 and 12
        // applied in that order, and the result is observed on the scheduler from z6.b_2.a().
        g9.c_2 clicks = new g9.c_2(imageView);
        d0_2 observable = new d0_2(clicks);
        g0_2 debounce = new g0_2(observable);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        m7.e_2 scheduler = r7.e_2.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        i0_2 timestamp = new i0_2(debounce, scheduler);
        i_2 zip = new i_2(debounce, timestamp, 0);
        MultiTypeHandler filterHandler = new MultiTypeHandler(10);
        i_2 filter = new i_2(zip, filterHandler, 2);
        MultiTypeHandler mapHandler = new MultiTypeHandler(11);
        i_2 map = new i_2(filter, mapHandler, 1);
        a7.e_2 observeOn = map.e(z6.b_2.a());//观察者线程
        MultiTypeHandler consumerHandler = new MultiTypeHandler(12);
        g7.d_2 consumer = new g7.d_2(consumerHandler);
        // The consumer object itself is stored as the handle that onDestroy releases.
        observeOn.f(consumer);
        this.disposable = consumer;
        
        AppUtils.setThrottledClick(((AboutBaseBinding) this.binding).secondTextView, new AboutUpdateConsumer(this, 0));
        ((AboutBaseBinding) this.binding).secondTextView.setOnLongClickListener(new AboutLongClickListener(this));
    }

    /**
     * 显示设备固件版本
     */
    @Override
    public final void onContentReady() {
        // firmwareVersion is shared on BleConnectionManager and is filled, among other places, by
        // SelfCheckViewModel from a device status reply; without a connected device or with an
        // empty version, firstTextView keeps its layout visibility.
        BleConnectionManager instance = BleConnectionManager.getInstance();
        BleDevice connectedDevice = instance.getConnectedDevice(instance.targetAddress);//获取连接设备
        String version;
        version = BleConnectionManager.getInstance().firmwareVersion;
        if (connectedDevice != null && !TextUtils.isEmpty(version)) {
            ((AboutBaseBinding) this.binding).firstTextView.setText(getString(R.string.flash_room_version, version));//显示固件版本
            ((AboutBaseBinding) this.binding).firstTextView.setVisibility(View.VISIBLE);
        }
        
        ((AboutViewModel) this.viewModel).versionLiveData.e(this, new UiStateObserver(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final int getTitleResId() {
        return R.string.about_inner_title;
    }

    @Override
    public final Class getViewModelClass() {
        return AboutViewModel.class;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        g7.d_2 disposable = this.disposable;
        disposable.getClass();
        e7.a_2.a(disposable);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // dismissProgress runs first, then each dialog that exists is closed so none stays shown
        // over the stopped screen.
        dismissProgress();
        if (this.versionDialog != null) {
            this.versionDialog.dialog.dismiss();
        }
        if (this.progressDialog2 != null) {
            this.progressDialog2.c();
        }
    }
}
