/*
 * Reads and writes one private SharedPreferences file through the application context, so callers
 * pass only keys. Writes use apply, which updates memory at once and saves to disk in the
 * background.
 */
package tv.wolf.wolfstreet.util;

import android.content.Context;
import android.content.SharedPreferences;

import tv.wolf.wolfstreet.WolfStreetApplication;

/**
 * SharedPreferences 封装（文件名 wolfstreet），使用应用 Context，无需传入 Context。
 */
public class Preference {
    private static final String NAME = "wolfstreet";

    /**
     * Looked up on every call; the platform caches the instance per file name, so repeated lookups
     * return the same object.
     */
    private static SharedPreferences sp() {
        return WolfStreetApplication.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存过时返回 ""，调用方直接对结果取 length()。
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
