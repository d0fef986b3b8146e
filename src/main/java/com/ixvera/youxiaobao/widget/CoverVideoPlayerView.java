package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The article video player: the standard player with a "more" button at the end of its top bar.
 */
public class CoverVideoPlayerView extends StandardGSYVideoPlayer {
    private ImageView mMoreButton;

    public CoverVideoPlayerView(Context context) {
        super(context);
        initMoreButton(context);
    }

    public CoverVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMoreButton(context);
    }

    private void initMoreButton(Context context) {
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        mMoreButton = new ImageView(context);
        mMoreButton.setImageResource(android.R.drawable.ic_menu_share);
        mMoreButton.setPadding(padding, padding, padding, padding);
        mTopContainer.addView(mMoreButton);
    }

    public ImageView getMoreButton() {
        return mMoreButton;
    }

    /**
     * Stops the pending hide of the controls, so nothing runs on this view after its screen is
     * gone.
     */
    public void cancel() {
        cancelDismissControlViewTimer();
    }
}
