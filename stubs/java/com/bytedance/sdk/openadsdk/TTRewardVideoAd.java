// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), a service not available here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A reward video that plays to its end at once: showing it calls the listener in a real video's
 * order: shown, reward verified, video complete, closed.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        /** verify: whether the reward was granted; the slot's reward amount and name. */
        void onRewardVerify(boolean verify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /** No reward amount or name is set on the app's slots, so the reward carries 0 and "". */
    public void showRewardVideoAd(Activity activity) {
        mListener.onAdShow();
        mListener.onRewardVerify(true, 0, "");
        mListener.onVideoComplete();
        mListener.onAdClose();
    }
}
