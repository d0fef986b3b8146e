package com.ixvera.youxiaobao.utils;

import com.ixvera.youxiaobao.widget.CoverVideoPlayerView;

/**
 * Sets up the article video player and lets go of it when its screen is destroyed.
 */
public class VideoPlayerHelper {
    private static CoverVideoPlayerView sPlayer;

    public static void optionPlayer(CoverVideoPlayerView player, String url, boolean cacheWithPlay, String title) {
        player.setUp(url, cacheWithPlay, title);
        sPlayer = player;
    }

    /**
     * Frees the media player if the last set-up player still holds it, and drops the reference
     * so the destroyed screen's view is not kept.
     */
    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
