/*
 * Converts dp and sp to pixels from the application context's metrics, rounding to nearest. sp
 * uses scaledDensity, which includes the user's font-size setting.
 */
package tv.wolf.wolfstreet.util;

import tv.wolf.wolfstreet.WolfStreetApplication;

/**
 * dp/sp 转像素，按应用 Context 的屏幕密度换算。
 */
public class Dimension {

    public static int dp2px(int dp) {
        return CommUtil.dp2px(WolfStreetApplication.mContext, dp);
    }

    public static int sp2px(int sp) {
        float scaledDensity = WolfStreetApplication.mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
