// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not served.
package com.shuyu.gsyvideoplayer.listener;

/**
 * A VideoAllCallBack that ignores every event, for callers that override a few.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
