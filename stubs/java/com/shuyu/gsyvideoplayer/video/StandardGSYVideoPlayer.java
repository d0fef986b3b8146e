// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not served.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The player with its controls: a top bar (back button, title) and a play/pause button in the
 * middle. While playing, the controls hide after a while; a tap shows them again.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    private static final long DISMISS_CONTROL_TIME = 2500;

    protected final LinearLayout mTopContainer;
    protected final ImageView mBackButton;
    protected final TextView mTitleTextView;
    protected final ImageView mStartButton;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissControl = () -> setControlsVisible(false);
    private float mDownX;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);

        mTopContainer = new LinearLayout(context);
        mTopContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTopContainer.setBackgroundColor(0x66000000);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setPadding(padding, padding, padding, padding);
        mTopContainer.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(0xFFFFFFFF);
        mTitleTextView.setSingleLine(true);
        mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setPadding(padding, padding, padding, padding);
        mStartButton.setOnClickListener(v -> clickStart());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setUp(String url, boolean cacheWithPlay, String title) {
        super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(title);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                boolean seekable = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
                if (mIsTouchWiget && seekable && isCurrentPlayer()
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    seekBy(dx / getWidth());
                } else {
                    setControlsVisible(mStartButton.getVisibility() != VISIBLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onStateChanged(int state) {
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        setControlsVisible(true);
    }

    private void setControlsVisible(boolean visible) {
        mTopContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
        mStartButton.setVisibility(visible && mCurrentState != CURRENT_STATE_PREPAREING ? VISIBLE : INVISIBLE);
        cancelDismissControlViewTimer();
        if (visible && mCurrentState == CURRENT_STATE_PLAYING) {
            startDismissControlViewTimer();
        }
    }

    protected void startDismissControlViewTimer() {
        mHandler.postDelayed(mDismissControl, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControl);
    }
}
