// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), a service not available here.
package com.bytedance.sdk.openadsdk;

/**
 * The user's "not interested" choice on an ad.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        /** A reason was chosen: its position in the ad's filter words and its text. */
        void onSelected(int position, String value);

        void onCancel();

        /** The ad can't be disliked again. */
        void onRefuse();
    }
}
