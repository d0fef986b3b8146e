// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not served.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events for the app. objects holds the title and the player.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
