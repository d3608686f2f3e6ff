/*
 * showShort and showLong create a new toast on each call, so repeated calls queue one after
 * another. showToastOnly keeps its last toast in a static field and cancels it first.
 */
package tv.wolf.wolfstreet.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类。showToastOnly 复用同一个 Toast，连续调用只显示最新一条。
 */
public class ToastUtil {
    private static Toast onlyToast;

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastOnly(Context context, String msg) {
        if (onlyToast != null) {
            onlyToast.cancel();
        }
        // The application context keeps the static field from holding a destroyed Activity.
        onlyToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        onlyToast.show();
    }
}
