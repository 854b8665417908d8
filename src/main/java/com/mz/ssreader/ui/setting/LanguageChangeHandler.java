/*
 * Handles the language screen. As a click action, kind selects one of three languages on the
 * activity. As a toolbar menu listener, it stores the activity's languageIndex in MMKV under
 * "language" and restarts the app. The restart finds the package's launcher activity, starts it in
 * a fresh task and then ends the current process.
 */
package com.mz.ssreader.ui.setting;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.tencent.mmkv.MMKV;

import app.export.AppUtils;

import java.util.List;

public final class LanguageChangeHandler implements Toolbar.OnMenuItemClickListener, d7.ClickAction {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageChangeHandler(LanguageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        // Kind 1 maps to language 0 and kind 2 to language 1; every other kind, including 0, maps
        // to language 2.
        switch (kind) {
        case 1: {
            activity.selectLanguage(0);
            break;
        }
        case 2: {
            activity.selectLanguage(1);
            break;
        }
        default: {
            activity.selectLanguage(2);
            break;
        }
        }
    }

    // saves the chosen language and restarts the app from its launcher activity
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        LanguageActivity activity = this.activity;
        // languageIndex is read when the menu item is clicked, so it reflects the activity's
        // selection at that moment.
        int index = activity.languageIndex;
        MMKV kv = MMKV.i();
        kv.k(index, "language");
        String packageName = AppUtils.getApplication().getPackageName();
        Intent intent = null;
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageName);
        List<ResolveInfo> resolveInfo = AppUtils.getApplication().getPackageManager()
                .queryIntentActivities(resolveIntent, 0);
        // Only the first launcher match is used. With no match the class name is empty, intent
        // stays null and no restart happens, although the index has already been passed to MMKV
        // and true is still returned.
        String className = resolveInfo.isEmpty() ? "" : resolveInfo.get(0).activityInfo.name;
        if (!TextUtils.isEmpty(className)) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClassName(packageName, className);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent != null) {
            // CLEAR_TASK only works together with NEW_TASK. NEW_TASK is also required because the
            // application context, not an activity, starts the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getApplication().startActivity(intent);
            // The process is killed right after startActivity, and System.exit follows as a second
            // way to end it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        return true;
    }
}
