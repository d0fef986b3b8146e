package com.ixvera.youxiaobao.custom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * A button of the tree screen: its children (an icon over a label) stacked and centred, the whole
 * floating gently up and down while it is on screen.
 */
public class MyButtonAnimator extends LinearLayout {

    private ObjectAnimator mFloat;

    public MyButtonAnimator(Context context) {
        this(context, null);
    }

    public MyButtonAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        float distance = 6 * getResources().getDisplayMetrics().density;
        mFloat = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0, -distance);
        mFloat.setDuration(1200);
        mFloat.setRepeatMode(ValueAnimator.REVERSE);
        mFloat.setRepeatCount(ValueAnimator.INFINITE);
        mFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        mFloat.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mFloat.cancel();
        setTranslationY(0);
        super.onDetachedFromWindow();
    }
}
