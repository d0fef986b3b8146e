package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ixvera.youxiaobao.MyApplication;

/**
 * Resource and UI helpers on the application context, for callers that hold no Context.
 */
public class UIUtils {

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(MyApplication.mContext, id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(MyApplication.mContext, id);
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are dropped.
     */
    public static View inflate(@LayoutRes int id) {
        return View.inflate(MyApplication.mContext, id, null);
    }

    public static void showToast(@StringRes int id) {
        Toast.makeText(MyApplication.mContext, id, Toast.LENGTH_SHORT).show();
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }
}
