/*
 * Reads and writes single values in one private SharedPreferences file, reached through the
 * application context, so the Context passed in, such as an Activity, is used only to get there.
 * Writes use apply(), which updates the in-memory values at once and saves them to disk in the
 * background, so a read made right after a put already sees the new value.
 */
package cn.calberen.mobile.util;

import android.content.Context;

/**
 * 数据存储
 */
public class SharedPreferencesUtils {
    public static void putString(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences(
                "authing_mobile", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public static String getString(Context context, String key) {
        return context.getApplicationContext().getSharedPreferences(
                "authing_mobile", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        context.getApplicationContext().getSharedPreferences(
                "authing_mobile", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }


    /**
     * A missing key returns the caller's defValue, boxed into a Boolean.
     */
    public static Boolean getBoolean(Context context, String key,boolean defValue) {
        return context.getApplicationContext().getSharedPreferences(
                "authing_mobile", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }


    public static void putLong(Context context, String key, long value) {
        context.getApplicationContext().getSharedPreferences(
                "authing_mobile", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }


    /**
     * A missing key reads as 0.
     */
    public static long getLong(Context context, String key) {
        return context.getApplicationContext().getSharedPreferences(
                "authing_mobile", Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putInt(Context context, String key, int value) {
        context.getApplicationContext().getSharedPreferences(
                "authing_mobile", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
