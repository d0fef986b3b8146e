/*
 * Draws a full-width rounded track and, when progress is positive, a second rounded bar over the
 * track's left part. setProgress clamps the value and requests a redraw. onDraw reads the view's
 * current size on every frame, so the bar follows resizes without extra state.
 */
package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar filled to a percentage (0–100).
 */
public class HorizontalProgressBar extends View {

    private static final int TRACK_COLOR = Color.parseColor("#FFE9D2");
    private static final int PROGRESS_COLOR = Color.parseColor("#FF7E1B");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public HorizontalProgressBar(Context context) {
        super(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Values outside 0–100 are clamped.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height turns both ends into semicircles.
        float radius = getHeight() / 2f;
        mPaint.setColor(TRACK_COLOR);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // At 0 only the track is drawn, so an empty bar shows no orange cap.
        if (mProgress > 0) {
            mPaint.setColor(PROGRESS_COLOR);
            // Math.max keeps the fill at least as wide as it is tall, so it stays a full pill. On
            // a 400x20 bar, 3% gives 12px, which is raised to 20; 50% gives 200px.
            mRect.set(0, 0, Math.max(getHeight(), getWidth() * mProgress / 100f), getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
