/*
 * Reads the app's own version name and code from the package manager once, when the view model is
 * built; if that lookup throws, versionName stays empty and versionCode stays -1. versionLiveData
 * is left for AboutActivity to observe.
 */
package com.mz.ssreader.ui.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.export.AppUtils;

import com.mz.ssreader.base.BaseViewModel;

public class AboutViewModel extends BaseViewModel {
    
    public String versionName = "";
    public long versionCode = -1L;
    public final MutableLiveData versionLiveData = new MutableLiveData();

    public AboutViewModel() {
        try {
            Context context = AppUtils.getApplication();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.versionName = packageInfo.versionName;//app版本名
            // getLongVersionCode exists from API 28; older releases only have the int versionCode
            // field.
            if (Build.VERSION.SDK_INT >= 28) {
                this.versionCode = packageInfo.getLongVersionCode();
            } else {
                this.versionCode = packageInfo.versionCode;
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void g(LifecycleOwner owner) {
        clearDisposables();
    }
}
