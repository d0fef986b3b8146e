package com.ixvera.youxiaobao.utils;

import android.content.Context;

public class StatusBarUtil {

    /**
     * Height of the system status bar in pixels, 0 where the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
