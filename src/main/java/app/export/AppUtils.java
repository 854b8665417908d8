/*
 * Gathers app-wide static helpers that reach the Android system through one cached Application.
 * getApplication returns sApplication when it is set. Otherwise it pulls the Application out of
 * the activity thread by reflection and installs it through initApplication, which also registers
 * ActivityTracker for lifecycle callbacks. Many helpers call getApplication first, so a failed
 * lookup reaches them as a NullPointerException. getCurrentContext reads ActivityTracker's
 * activity list and, when that list is empty, fills it by reflection. The other helpers cover
 * permissions and location, toasts, choosing and applying a locale, date and number formatting,
 * result labels and icons, and the empty layout of a RecyclerAdapter.
 */
package app.export;

import a7.a_2;
import a7.g_2;
import a7.l_2;
import a7.SchedulerWorker;
import d7.ClickAction;
import app.ui.adapter.RecyclerAdapter;
import g7.d_2;
import j7.ThrottleFirstObserver;
import o7.SafeObserver;
import r7.e_2;
import s5.ViewClickListener;
import y8.MainThreadCheck;
import util.PermissionCompat;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class AppUtils {
    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Cached Application, set only by initApplication; once it is non-null, getApplication returns
     * it at once without reflection.
     */
    public static Application sApplication;

    /**
     * 通过反射获取Application
     */
    public static Application getApplication() {
        if (sApplication != null) return sApplication;
        Application app = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // ActivityTracker supplies the thread object, and the thread class's public
            // getApplication method is invoked on it; any exception along the way leaves app null.
            Object activityThread = ActivityTracker.getActivityThread();
            if (activityThread != null) {
                Object application = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if (application != null) {
                    app = (Application) application;
                }
            }
        } catch (Exception e) {
            //ignore
        }
        // A reflection failure is not swallowed: callers receive a NullPointerException with this
        // message.
        if (app == null) {
            throw new NullPointerException("Application reflect failed.");
        }
        // initApplication must run before getProcessName, because getProcessName's fallbacks call
        // getApplication again; with sApplication already set, that inner call returns immediately
        // instead of recursing back here.
        initApplication(app);
        getProcessName();
        return sApplication;
    }

    /**
     * Passing the same instance again does nothing. A different instance replaces the old one: the
     * tracked activity list is cleared and the callbacks move from the old Application to the new
     * one, so the tracker stays registered with a single Application.
     */
    public static void initApplication(Application application) {
        if (sApplication == null) {
            sApplication = application;
            application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        } else {
            if (sApplication.equals(application)) return;
            ActivityTracker.INSTANCE.activities.clear();
            sApplication.unregisterActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
            sApplication = application;
            application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        }
    }

    /**
     * Tries three sources in turn and returns the first non-empty result. The sources are the
     * first line of /proc/<pid>/cmdline, then the ActivityManager entry whose pid matches this
     * process, then the activity thread's getProcessName reached by reflection. A failure in one
     * source moves on to the next; if the last one throws, the result is the empty string.
     */
    public static String getProcessName() {
        File file = new File("/proc/" + Process.myPid() + "/" + "cmdline");
        String processName = "";
        try (BufferedReader mBufferedReader = new BufferedReader(new FileReader(file))) {
            // readLine returns null for an empty file, so trim throws; the catch turns that into
            // an empty name, which sends control on to the next source.
            processName = mBufferedReader.readLine().trim();
        } catch (Exception e) {
            processName = "";
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null && processInfoList.size() != 0) {
                    int mPid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                        if (info.pid == mPid && !TextUtils.isEmpty(info.processName)) {
                            return info.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }

        try {
            Application app = getApplication();
            // This chain runs only when both earlier sources gave nothing: Application field
            // mLoadedApk, then its mActivityThread field, then that object's getProcessName
            // method.
            Field loadedApkField = app.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(app);

            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);

            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            processName = (String) getProcessName.invoke(activityThread);
        } catch (Exception e) {
            processName = "";
            //ignore
        }
        return processName;
    }

    /**
     * 权限工具
     */

    public static boolean hasPermissions(String[] permissions) {
        // Stops at the first permission that is not granted; an empty array has nothing to check
        // and yields true.
        for (String permission : permissions) {
            if (PermissionCompat.checkSelfPermission(getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLocationEnabled() {
        // From Android 12 (S) on, this reports true without asking LocationManager. Below that, a
        // missing manager also counts as enabled; otherwise either the GPS or the network provider
        // is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        LocationManager lm = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return true;
        boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsEnabled || isNetworkEnabled;
    }

    public static String[] getLocationPermissions() {
        // The returned set depends on API level: Bluetooth scan and connect from S, fine location
        // from P up to R, and coarse location below P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        }
    }

    public static Intent getLocationSettingsIntent() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The intent is returned only when some activity resolves it with MATCH_DEFAULT_ONLY.
            // No match, or any exception, gives null, so callers must check before starting it.
            ActivityInfo info = intent.resolveActivityInfo(getApplication().getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null) return intent;
        } catch (Exception ignored) {
        }
        return null;
    }

    public static void hideKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        // Uses the view's window token, so the view must belong to the window whose keyboard
        // should close.
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    // 500 毫秒内只响应第一次点击
    public static void setThrottledClick(View view, ClickAction onClickAction) {
        // The action is wrapped as ActionObserver, then SafeObserver, then ThrottleFirstObserver with a
        // 500 ms window on a computation worker.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        l_2 scheduler = e_2.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        d_2 actionObserver = new d_2(onClickAction);
        try {
            SafeObserver safeObserver = new SafeObserver(actionObserver);
            SchedulerWorker worker = scheduler.a();
            g_2 throttleObserver = new ThrottleFirstObserver(safeObserver, 500L, worker);
            try {
                // The listener is created and installed only when MainThreadCheck accepts the
                // throttle observer; if the check returns false, the view keeps whatever click
                // listener it had.
                if (MainThreadCheck.checkMainThread(throttleObserver)) {
                    ViewClickListener listener = new ViewClickListener(view, throttleObserver);
                    // The listener is handed to the throttle observer before the view starts
                    // delivering clicks to it.
                    throttleObserver.a(listener);
                    view.setOnClickListener(listener);
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                PermissionCompat.throwIfFatal(e);
                a_2.Z(e);
                NullPointerException error = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                error.initCause(e);
                throw error;
            }
        } catch (NullPointerException e) {
            // The outer handlers apply the same conversion to failures raised while the observer
            // chain is being built.
            throw e;
        } catch (Throwable e) {
            PermissionCompat.throwIfFatal(e);
            a_2.Z(e);
            NullPointerException error = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            error.initCause(e);
            throw error;
        }
    }

    public static void showToastResource(@StringRes int resId, int duration) {
        // Shown with the application context, so it works without an activity in hand; resId must
        // name an existing string resource.
        Toast.makeText(getApplication().getApplicationContext(), resId, duration).show();
    }

    public static void showToastMessage(int duration, String text) {
        Context context = getApplication().getApplicationContext();
        // Null or empty text shows nothing. The Application is still looked up first, so a failed
        // lookup throws even then.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    public static Locale getLanguageLocale() {
        MMKV mmkv = MMKV.i();
        int idx = mmkv.c(0, "language");
        Locale locale;
        // A stored value of 0 means follow the system language, 1 forces Locale.CHINA, and any
        // other value forces English.
        if (idx == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                Locale defaultLocale = Locale.ENGLISH;
                // Walks the system locale list in preference order and keeps the first entry whose
                // language is Chinese or English, region included. For example, a list of French
                // then British English yields en_GB; a list with neither language falls back to
                // Locale.ENGLISH.
                for (int i = 0; i < locales.size(); i++) {
                    Locale language = locales.get(i);
                    if (language.getLanguage().equals(Locale.CHINA.getLanguage()) || language.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                        defaultLocale = language;
                        break;
                    }
                }
                locale = defaultLocale;
            } else {
                Locale systemLanguage = Locale.getDefault();
                // Before API 24 only the default locale is checked; a Chinese language with any
                // region maps to Locale.CHINA.
                locale = Locale.CHINA.getLanguage().equals(systemLanguage.getLanguage()) ? Locale.CHINA : Locale.ENGLISH;
            }
        } else {
            locale = idx == 1 ? Locale.CHINA : Locale.ENGLISH;
        }
        return locale;
    }

    /**
     * On API 24 and up, sets a single-locale list, updates the passed context's resources and
     * returns a new configuration context, which the caller must use in place of the original.
     * Below 24, it writes config.locale, updates the resources in place and returns the same
     * context.
     */
    public static Context attachLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocales(new LocaleList(locale));
            res.updateConfiguration(config, dm);
            Context ctx = context.createConfigurationContext(config);
            return ctx;
        } else {
            config.locale = locale;
            res.updateConfiguration(config, dm);
        }
        return context;
    }

    /**
     * 一些工具方法
     */
    public static String formatDate(long time, String pattern) {
        // A new formatter is built on each call, in the device's default locale, with pattern
        // letters as SimpleDateFormat defines them.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
        return f.format(new Date(time));
    }

    public static Date parseDate(String time) {
        long milliseconds = 0;
        try {
            // Expects yyyy-MM-dd in the default locale. Any exception, including one from
            // unparsable or null input, is printed, and the method returns new Date(0) instead of
            // throwing.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time);
            Objects.requireNonNull(d);
            milliseconds = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Date(milliseconds);

    }

    public static String getStringSafe(@StringRes int resId) {
        String text;
        try {
            // A missing resource yields the id as decimal text instead of throwing; other
            // exceptions, including a failed Application lookup, still propagate.
            text = getApplication().getString(resId);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(resId);
        }
        return text;
    }

    public static String getStringOrEmpty(LiveData liveData) {
        String str;
        // The value returned by liveData.d() is cast to String, so the LiveData must hold strings;
        // null or empty becomes "".
        str = (String) liveData.d();
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }

    public static String formatValue(int value) {
        return String.valueOf(value);
    }

    public static String formatFloat(DecimalFormat decimalFormat, float aFloat) {
        String format = decimalFormat.format(aFloat);
        // Only the exact text "0.000" is replaced. With a three-decimal pattern such as "0.000", a
        // value like 0.0004 prints as 0.001 instead of zero; output from other patterns passes
        // unchanged.
        if (format.equals("0.000")) {
            format = "0.001";
        }
        return format;
    }

    public static String getProductTypeName(int type) {
        String name;
        // Codes 0, 1 and 5 have names; every other code, including 2 to 4, gets the unknown label.
        switch (type) {
            case 0:
                name = getStringSafe(R.string.product_type_card);
                break;
            case 1:
                name = getStringSafe(R.string.product_type_strip);
                break;
            case 5:
                name = getStringSafe(R.string.product_type_strip_85);
                break;
            default: {
                name = getStringSafe(R.string.unknown);
                break;
            }
        }
        return name;
    }

    public static String getResultText(int result, boolean allowNegative) {
        String text;
        // Result codes: 0 is negative, 1 is weak positive (the label variant is chosen by
        // allowNegative), 2 is positive, -1 is blank text, and anything else is the error label.
        switch (result) {
            case 0:
                text = getStringSafe(R.string.result_negative);
                break;
            case 1:
                text = getStringSafe(allowNegative ? R.string.result_weak_positive : R.string.result_weak_positive_n);
                break;
            case 2:
                text = getStringSafe(R.string.result_positive);
                break;
            case -1:
                text = "";
                break;
            default:
                text = getStringSafe(R.string.result_error);
                break;
        }
        return text;
    }

    public static Integer getResultIcon(int result) {
        // Returns a boxed Integer because -1 has no icon and yields null, so callers must check
        // before unboxing; codes 1 and 2 share the positive icon.
        switch (result) {
            case -1:
                return null;
            case 0:
                return R.drawable.ic_negative;
            case 1:
            case 2:
                return R.drawable.ic_positive;
            default:
                return R.drawable.ic_error;
        }
    }

    // 为列表设置空数据布局
    public static void setEmptyView(RecyclerAdapter adapter, int layoutResId) {
        // The adapter must already be attached to a RecyclerView, or IllegalStateException is
        // thrown; the same field then serves as the inflation parent.
        RecyclerView recyclerView = adapter.mRecyclerView;
        if (recyclerView == null) {
            throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
        }
        Context context = recyclerView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView parent = adapter.mRecyclerView;
        if (parent == null) {
            throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
        }
        // Inflating against the RecyclerView with attachToRoot false gives the view layout params
        // without adding it. The layout must contain tv_empty, whose text is set to the empty-data
        // string.
        View view = inflater.inflate(layoutResId, parent, false);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(R.string.empty_data);
        // adapter.getItemCount() is read before the empty layout is set, so a later increase can be detected
        // below.
        int oldItemCount = adapter.getItemCount();
        boolean insert;
        // The first call creates the FrameLayout container, copying the inflated view's width and
        // height, or MATCH_PARENT (-1) in both directions when it has no params. Later calls reuse
        // the container and copy the size only when the view has params.
        if (adapter.mEmptyLayout == null) {
            FrameLayout emptyLayout = adapter.mEmptyLayout = new FrameLayout(view.getContext());
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            emptyLayout.setLayoutParams(layoutParams != null
                    ? new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height)
                    : new ViewGroup.LayoutParams(-1, -1));
            insert = true;
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                ViewGroup.LayoutParams emptyLayoutParams = adapter.mEmptyLayout.getLayoutParams();
                emptyLayoutParams.width = layoutParams.width;
                emptyLayoutParams.height = layoutParams.height;
                adapter.mEmptyLayout.setLayoutParams(emptyLayoutParams);
            }
            insert = false;
        }
        // Removes any earlier empty view so the container holds only the new one, then marks the
        // adapter as using it.
        adapter.mEmptyLayout.removeAllViews();
        adapter.mEmptyLayout.addView(view);
        adapter.useEmpty = true;
        // Only a newly created container is announced. If adapter.getItemCount() grew, an insert is sent at
        // position 1 when a header shows alongside the empty view, else at 0. Otherwise
        // adapter.d() is called.
        if (insert && adapter.hasEmptyView()) {
            int position = 0;
            if (adapter.headerWithEmptyEnable && adapter.hasHeaderLayout()) {
                position = 1;
            }
            if (adapter.getItemCount() > oldItemCount) {
                adapter.a.d(position);
                return;
            }
            adapter.d();
        }
    }

    /**
     * 通用工具
     */
    public static ContextWrapper getCurrentContext() {
        // When the tracker is disabled, the Application is returned without looking at activities.
        if (ActivityTracker.INSTANCE.disabled) {
            return getApplication();
        }
        Activity curActivity = null;
        LinkedList<Activity> activities = ActivityTracker.INSTANCE.activities;
        List<Activity> activityList;
        if (!activities.isEmpty()) {
            // A copy is iterated below, so the tracker's own list is free to change meanwhile.
            activityList = new LinkedList<>(activities);
        } else {
            // With no tracked activities, the activity thread's mActivities map is read by
            // reflection. The first record that is not paused becomes curActivity; each other
            // activity is pushed to the front of additional, so those end up in reverse map order.
            LinkedList<Activity> additional = new LinkedList<>();
            try {
                Object activityThread = ActivityTracker.getActivityThread();
                if (activityThread != null) {
                    Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
                    activitiesField.setAccessible(true);
                    Object activities2 = activitiesField.get(activityThread);
                    if (activities2 instanceof Map) {
                        Iterator<?> iterator = ((Map<?, ?>) activities2).values().iterator();
                        while (iterator.hasNext()) {
                            Object activityClientRecord = iterator.next();
                            Class<?> activityClientRecordClass = activityClientRecord.getClass();
                            Field activityField = activityClientRecordClass.getDeclaredField("activity");
                            activityField.setAccessible(true);
                            Activity activity = (Activity) activityField.get(activityClientRecord);
                            if (curActivity == null) {
                                Field pausedField = activityClientRecordClass.getDeclaredField("paused");
                                pausedField.setAccessible(true);
                                boolean paused = pausedField.getBoolean(activityClientRecord);
                                if (!paused) {
                                    curActivity = activity;
                                } else {
                                    additional.addFirst(activity);
                                }
                            } else {
                                additional.addFirst(activity);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                //ignore
            }
            // curActivity goes to the head, ahead of the paused ones; whatever was collected
            // before a reflection failure is still kept.
            if (curActivity != null) {
                additional.addFirst(curActivity);
            }
            // The recovered activities are also stored in the tracker's list, so later calls skip
            // the reflection while that list stays non-empty.
            activities.addAll(additional);
            activityList = new LinkedList<>(activities);
        }

        Context result = null;
        // Picks the first entry, in list order, that is non-null, not finishing and not destroyed;
        // if none qualifies, the Application is returned.
        for (Activity a : activityList) {
            if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                result = a;
                break;
            }
        }

        return result == null ? getApplication() : (ContextWrapper) result;
    }

    public static void openActivity(Activity activity, Class<?> cls) {
        // Starts cls with an explicit intent from the given activity, with no extras or flags.
        activity.startActivity(new Intent(activity, cls));
    }
}
