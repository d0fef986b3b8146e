package com.ixvera.youxiaobao.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Height of the app's display area in pixels, without the system bars.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    /**
     * Height of the navigation bar in pixels, 0 where the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
