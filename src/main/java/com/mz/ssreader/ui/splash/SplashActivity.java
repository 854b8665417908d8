/*
 * Shows the splash layout and, on a fresh launch at the root of its task, clears the export cache.
 * When the stored version differs from the installed one, it also builds a database chain around
 * CurveSource. It then posts a delayed task to the main handler after one second. Launches that
 * are brought to the front, or that are not the task root, finish at once and skip all of this.
 */
package com.mz.ssreader.ui.splash;

import a7.l_2;
import a7.m_2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.d_2;

import app.base.BaseActivity;
import app.db.DatabaseHolder;
import app.db.device.DeviceDao;
import app.db.curve.CurveSource;
import app.export.ExportUtils;
import app.export.MainHandler;
import app.handler.MultiTypeHandler;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.tencent.mmkv.MMKV;

import j7.c_2;
import j7.l0_2;

import java.util.Objects;

import m7.j_2;

/**
 * 启动页
 * 优化：
 * <li> 在 initData 中判断是否为根节点，如果不是，则关闭本 Activity
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {
    @Override
    public final void onPreCreate() {
        edgeToEdgeEnabled = false;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing instance was reused, and a non-root
        // splash sits on top of a task that is already running; returning skips the cache wipe and
        // the delayed post.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (!isTaskRoot()) {
            finish();
            return;
        }

        try {
            ExportUtils.deleteRecursively(ExportUtils.getExportCacheDir());
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            long versionCode;
            // getLongVersionCode exists only from API 28, so older releases fall back to the int
            // versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            // d() is read before l(versionCode) is called, so the comparison below uses the value
            // as it stood before that call.
            long lastVersionCode = MMKV.i().d();
            MMKV.i().l(versionCode);
            if (versionCode != lastVersionCode) {
                // 版本号变化时执行数据库任务
                DeviceDao dao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
                CurveSource curveSource = new CurveSource(dao);
                l0_2 sourceStage = new l0_2(2, curveSource);
                j_2 ioScheduler = r7.e_2.b;
                // A null scheduler throws here, and the empty catch swallows it along with any
                // other failure in this block, so the chain is skipped but the delayed post still
                // runs.
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                k7.b_2 firstIoStage = new k7.b_2(sourceStage, ioScheduler, 1);
                c_2 secondIoStage = new c_2(4, firstIoStage, ioScheduler);
                l_2 mainScheduler = z6.b_2.a();
                m_2 mainStage = new c_2(3, secondIoStage, mainScheduler);
                mainStage.c(new g7.c_2(new MultiTypeHandler(29)));
            }
        } catch (Exception ignored) {
        }

        MainHandler.mainHandler.postDelayed(new d_2(12, this), 1000);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public final void onBackPressed() {
    }
}
