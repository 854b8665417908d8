// Stand-in for Tencent MMKV: a persistent key-value store, here on SharedPreferences. The members
// without a key carry the key their callers imply (check template, curve tag, version code).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public final class MMKV {
    private static Context context;
    private static MMKV instance;

    private static final String TEMPLATE_KEY = "check_template";
    private static final String CURVE_TAG_KEY = "curve_tag";
    private static final String VERSION_CODE_KEY = "version_code";

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context base) {
        context = base.getApplicationContext() != null ? base.getApplicationContext() : base;
        instance = null;
        // The returned path is never used for storage here: values go to the SharedPreferences
        // file named mmkv, unlike MMKV, which keeps its own files under that root directory.
        return context.getFilesDir() + "/mmkv";
    }

    /** defaultMMKV. */
    public static MMKV i() {
        // Before initialize, context is null and this ends in a NullPointerException, where MMKV
        // throws IllegalStateException.
        if (instance == null) instance = new MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
        return instance;
    }

    /** decodeBool(key). */
    public boolean a(String key) {
        return prefs.getBoolean(key, false);
    }

    /** The curve tag: 1 when the curve list was opened from the check screen. */
    public int b() {
        return prefs.getInt(CURVE_TAG_KEY, 0);
    }

    /** decodeInt(key, default). */
    public int c(int defaultValue, String key) {
        return prefs.getInt(key, defaultValue);
    }

    /** The version code the app last started with. */
    public long d() {
        return prefs.getLong(VERSION_CODE_KEY, 0L);
    }

    /** The stored check template, or null. */
    public Object e() {
        String type = prefs.getString(TEMPLATE_KEY + ".class", null);
        String json = prefs.getString(TEMPLATE_KEY, null);
        if (type == null || json == null) return null;
        try {
            return new Gson().fromJson(json, Class.forName(type));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** decodeString(key). */
    public String f(String key) {
        return prefs.getString(key, null);
    }

    /** decodeString(key, default). */
    public String g(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** decodeStringSet(key, default). */
    public Set<String> h(String key, Set<String> defaultValue) {
        Set<String> set = prefs.getStringSet(key, null);
        return set == null ? defaultValue : new HashSet<>(set);
    }

    /** encode(key, int). */
    public boolean k(int value, String key) {
        return prefs.edit().putInt(key, value).commit();
    }

    /** Stores the version code the app started with. */
    public boolean l(long versionCode) {
        return prefs.edit().putLong(VERSION_CODE_KEY, versionCode).commit();
    }

    /** Stores the check template. */
    public boolean m(Object template) {
        return prefs.edit().putString(TEMPLATE_KEY + ".class", template.getClass().getName())
                .putString(TEMPLATE_KEY, new Gson().toJson(template)).commit();
    }

    /** encode(key, String). */
    public boolean n(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /** encode(key, Set). */
    public boolean o(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    /** encode(key, boolean). */
    public boolean p(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit().remove(key);
        if (TEMPLATE_KEY.equals(key)) editor.remove(TEMPLATE_KEY + ".class");
        editor.commit();
    }
}
