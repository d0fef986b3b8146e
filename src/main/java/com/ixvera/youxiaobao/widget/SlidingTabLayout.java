package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip over a ViewPager; Flyco's SlidingTabLayout does the work and reads the
 * tl_* attributes.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
