/*
 * A WebView that reports a height tall enough for its whole page, so an enclosing scrolling parent
 * does the scrolling; on API 21 and 22 every constructor first swaps the context for one built
 * from an empty Configuration.
 */
package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public NoScrollWebView(Context context) {
        super(getFixedContext(context));
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr, 0);
    }

    /**
     * Only SDK_INT 21 or 22 (LOLLIPOP up to but not including M) gets the new configuration
     * context; every other level gets the caller's context unchanged.
     */
    private static Context getFixedContext(Context context) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    /**
     * MeasureSpec keeps the size in its low 30 bits, so Integer.MAX_VALUE >> 2 (536870911) is
     * about the largest size that fits without touching the mode bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the height grow to fit all content so the view itself never scrolls
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
