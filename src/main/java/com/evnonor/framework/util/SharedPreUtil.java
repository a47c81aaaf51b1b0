/*
 * Each read and write opens the same private preferences file through the application context, so
 * any context, an activity included, may be passed in. Writes use apply(), which changes the
 * in-memory values at once, saves to disk in the background and reports no failure.
 */
package com.evnonor.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage in one private SharedPreferences file of the app. Writes use apply().
 */
public final class SharedPreUtil {
    private static final String FILE_NAME = "framework_shared_pref";

    private SharedPreUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each getter returns defValue when the key is absent. If the key holds a value of another
     * type, the getter throws ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
