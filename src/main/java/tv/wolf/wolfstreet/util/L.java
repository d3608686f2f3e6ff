/*
 * Wrappers over android.util.Log at debug, error and info level. Each uses the fixed tag except
 * the two-argument info, and String.valueOf logs a null message as the text null.
 */
package tv.wolf.wolfstreet.util;

import android.util.Log;

/**
 * 日志工具类，包装 android.util.Log，默认标签为 WolfStreet。
 */
public class L {
    private static final String TAG = "WolfStreet";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
