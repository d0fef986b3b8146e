/*
 * Draws one icon for a two-state play/pause control: play() and pause() change the stored state
 * and request a redraw, onDraw chooses the bitmap from that state, and getCurrentState reports it.
 */
package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.ixvera.youxiaobao.R;

public class VideoPlayView extends View {
    private Bitmap mPlayBitmap;
    private Bitmap mPauseBitmap;
    /**
     * Starts paused, so the first draw shows the play icon.
     */
    private int mCurrentState = STATE_PAUSE;
    public static int STATE_PLAY = 0;
    public static int STATE_PAUSE = 1;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPlayBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_video_play);
        mPauseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_video_pause);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon is the opposite of the state: paused shows play, playing shows pause, drawn
        // unscaled at the top-left corner.
        if (mCurrentState == STATE_PAUSE) {
            canvas.drawBitmap(mPlayBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mPauseBitmap, 0, 0, null);
        }
    }

    public void play() {
        // A repeated call in the same state returns early without redrawing.
        if (mCurrentState == STATE_PLAY) return;
        mCurrentState = STATE_PLAY;
        invalidate();//触发View的刷新
    }

    public void pause() {
        if (mCurrentState == STATE_PAUSE) return;
        mCurrentState = STATE_PAUSE;
        invalidate();//触发View的刷新
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
