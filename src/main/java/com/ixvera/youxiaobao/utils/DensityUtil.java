package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.youxiaobao.MyApplication;

/**
 * dp/px conversion on the app's display metrics, and screen sizes in pixels.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = MyApplication.mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        float scale = MyApplication.mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Pushes the view below the status bar of a window drawn behind it. Its parent must give it
     * MarginLayoutParams.
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += StatusBarUtil.getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }
}
