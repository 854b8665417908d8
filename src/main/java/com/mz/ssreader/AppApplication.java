/*
 * Sets up each app process before any component runs. attachBaseContext initializes MMKV, applies
 * the locale chosen by AppUtils, and installs secondary dex files by hand when the VM lacks native
 * multidex. onCreate registers the application with AppUtils, then stops in any process whose name
 * differs from the package name. Only the main process goes on to obtain the BleConnectionManager
 * instance.
 */
package com.mz.ssreader;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import multidex.MultiDexInstaller;

import app.ble.callback.BleConnectionManager;
import app.export.AppUtils;

/**
 * 应用入口
 */
public class AppApplication extends Application {
    public static boolean flag;

    @Override
    public final void attachBaseContext(Context base) {
        MMKV.initialize(base);
        // 设置应用语言
        Locale locale = AppUtils.getLanguageLocale();
        Locale.setDefault(locale);
        // The default locale is set before the wrapped context is attached, so resources resolved
        // from that context use the app language.
        super.attachBaseContext(AppUtils.attachLocale(base, locale));
        // 虚拟机不支持多 dex 时手动安装
        if (!MultiDexInstaller.vmSupportsMultiDex) {
            ApplicationInfo info = null;
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // 获取失败时跳过安装
                }
                if (info != null) {
                    MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                // Any failure from install is rewrapped with only its message, so process startup
                // aborts instead of running with missing classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppUtils.initApplication(this);
        String processName = AppUtils.getProcessName();
        // Only the main process has a name equal to the package name.
        if (!AppUtils.getApplication().getPackageName().equals(processName)) {
            // 非主进程不处理
            return;
        }
        // 主进程中提前获取蓝牙管理实例
        Objects.toString(BleConnectionManager.getInstance());
    }
}
