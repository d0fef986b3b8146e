// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not served.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity with the device while enabled: landscape when the device is held sideways,
 * portrait when it is upright again. The player follows in its onConfigurationChanged.
 */
public class OrientationUtils {
    private Activity mActivity;
    private OrientationEventListener mOrientationEventListener;
    private boolean mLandscape;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    if (mLandscape) {
                        backToProtVideo();
                    }
                } else if (rotation >= 240 && rotation <= 300) {
                    setLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 60 && rotation <= 120) {
                    setLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    public void setEnable(boolean enable) {
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /** Back to portrait if the activity was turned. */
    public void backToProtVideo() {
        if (mLandscape) {
            mLandscape = false;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }

    private void setLandscape(int orientation) {
        mLandscape = true;
        mActivity.setRequestedOrientation(orientation);
    }
}
