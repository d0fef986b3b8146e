// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not served.
package com.shuyu.gsyvideoplayer.listener;

/**
 * What GSYVideoManager tells the player that owns its media player.
 */
public interface GSYMediaPlayerListener {
    void onPrepared();

    /** Played to the end. */
    void onAutoCompletion();

    void onError(int what, int extra);

    /** Stopped because another player took over or all videos were released. */
    void onCompletion();
}
