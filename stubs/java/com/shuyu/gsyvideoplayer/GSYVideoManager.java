// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not served.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.IOException;

/**
 * The one android.media.MediaPlayer all players share. The player that started it last is the
 * listener and gets its events; the one it took over from is the last listener.
 */
public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private GSYMediaPlayerListener mListener;
    private GSYMediaPlayerListener mLastListener;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Stops whatever plays, tells its player so, and frees the media player.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.mListener != null) {
            manager.mListener.onCompletion();
            manager.mListener = null;
        }
        manager.releaseMediaPlayer();
    }

    /**
     * Takes a player in the given activity out of fullscreen. Returns whether there was one.
     */
    public static boolean backFromWindowFull(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        View player = ((Activity) context).findViewById(android.R.id.content)
                .findViewWithTag(GSYBaseVideoPlayer.FULLSCREEN_TAG);
        if (player == null) {
            return false;
        }
        ((GSYBaseVideoPlayer) player).clearFullscreen();
        return true;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        mLastListener = lastListener;
    }

    /**
     * Opens url in a new media player. The listener hears onPrepared when it can start, or
     * onError when the source can't be opened.
     */
    public void prepare(Context context, String url) {
        releaseMediaPlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        mMediaPlayer = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mListener != null) {
                mListener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onAutoCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mListener != null) {
                mListener.onError(what, extra);
            }
            return true;
        });
        if (mSurface != null) {
            mediaPlayer.setSurface(mSurface);
        }
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            if (mListener != null) {
                mListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public void seekTo(int position) {
        mMediaPlayer.seekTo(position);
    }

    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    /** Where the video is drawn; null while no player view has a surface. */
    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
