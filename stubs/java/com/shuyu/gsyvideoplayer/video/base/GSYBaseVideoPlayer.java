// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not served.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A video view: a TextureView showing GSYVideoManager's media player while this player owns it,
 * and the play state. Fullscreen moves this same view into the activity's content view and back.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mIsTouchWiget;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private VideoAllCallBack mVideoAllCallBack;
    private Surface mSurface;
    private int mPausePosition;

    private boolean mIfCurrentIsFullscreen;
    private Activity mFullscreenActivity;
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mSurface = new Surface(surfaceTexture);
                if (isCurrentPlayer()) {
                    getGSYVideoManager().setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (isCurrentPlayer()) {
                    getGSYVideoManager().setSurface(null);
                }
                mSurface.release();
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The video to play. cacheWithPlay is kept for the app; MediaPlayer streams the url and
     * buffers it itself, with no separate file cache.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
    }

    /** Whether a sideways drag on the video seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The player that shows the video now; fullscreen uses this same view. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        // GSYVideoPlayer builds a separate player view for fullscreen and returns that one here
        // while fullscreen; this stub moves this view itself, so it returns this in every state.
        return this;
    }

    /**
     * Takes the shared media player over from any other player and opens the url.
     */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            manager.setLastListener(previous);
            previous.onCompletion();
        }
        manager.setListener(this);
        manager.setSurface(mSurface);
        setState(CURRENT_STATE_PREPAREING);
        manager.prepare(getContext(), mUrl);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentPlayer()) {
            mPausePosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /** seek: go back to where the pause was, for a media player that lost its place. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentPlayer()) {
            if (seek && mPausePosition > 0) {
                getGSYVideoManager().seekTo(mPausePosition);
            }
            getGSYVideoManager().start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and frees the media player if this player owns it, and drops the callback. */
    public void release() {
        if (isCurrentPlayer()) {
            GSYVideoManager.releaseAllVideos();
        }
        mVideoAllCallBack = null;
    }

    /**
     * Goes fullscreen when the activity turns to landscape and back when it turns to portrait.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !mIfCurrentIsFullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && mIfCurrentIsFullscreen) {
            clearFullscreen();
        }
    }

    /**
     * Unlike GSYVideoPlayer, which creates a new player instance in the window's decor view, this
     * stub detaches this view and adds it to the content view, keeping its parent, index and
     * layout params so that clearFullscreen can put it back in the same slot.
     */
    private void startWindowFullscreen(Activity activity, boolean hideActionBar, boolean hideStatusBar) {
        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        mNormalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setTag(FULLSCREEN_TAG);
        mFullscreenActivity = activity;
        if (hideStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hideActionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
    }

    public void clearFullscreen() {
        Activity activity = mFullscreenActivity;
        mFullscreenActivity = null;
        ((ViewGroup) getParent()).removeView(this);
        setTag(null);
        mNormalParent.addView(this, mNormalIndex, mNormalParams);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    @Override
    public void onPrepared() {
        getGSYVideoManager().start();
        setState(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onError(int what, int extra) {
        setState(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        setState(CURRENT_STATE_NORMAL);
    }

    /** Seeks by a share of the whole video, for a sideways drag across the view. */
    protected void seekBy(float fraction) {
        GSYVideoManager manager = getGSYVideoManager();
        int target = manager.getCurrentPosition() + Math.round(fraction * manager.getDuration());
        manager.seekTo(Math.max(0, Math.min(target, manager.getDuration())));
    }

    protected boolean isCurrentPlayer() {
        return getGSYVideoManager().listener() == this;
    }

    private void setState(int state) {
        mCurrentState = state;
        onStateChanged(state);
    }

    /** Lets the controls follow the play state. */
    protected abstract void onStateChanged(int state);
}
