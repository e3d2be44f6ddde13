/*
 * Plain stand-in for DKPlayer's IjkVideoView (com.dueeeke.videoplayer), the ijkplayer-backed video
 * view. Nothing is decoded or drawn: the view keeps the url, title, config and play state, moves
 * through idle -> preparing -> playing -> paused as start/pause/resume/release are called, and
 * tells its controller (the listener the app sets) each time the state changes.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class IjkVideoView extends FrameLayout {

    private static final String TAG = "IjkVideoView";

    /** Play states, as the controller receives them. */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    /** Screen states, as the controller receives them. */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String mUrl;
    private String mTitle;
    private PlayerConfig mPlayerConfig;
    private int mScreenScale;
    private BaseVideoController mVideoController;
    private int mCurrentPlayState = STATE_IDLE;
    private boolean mIsFullScreen;
    /** Bumped by release, so a preparation posted before it does not finish after it. */
    private int mSession;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mPlayerConfig = playerConfig;
    }

    /** Keeps the requested scale type; there is no picture to scale. */
    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    /** Puts the controller over the (empty) video surface and tells it the current state. */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
            controller.setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        }
    }

    /**
     * Starts playing the url: preparing now, playing once the main looper runs. This view becomes
     * the one VideoViewManager tracks.
     */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            Log.w(TAG, "start: no url set");
            setPlayState(STATE_ERROR);
            return;
        }
        Log.d(TAG, "start " + mUrl + (mTitle != null ? " (" + mTitle + ")" : ""));
        VideoViewManager.instance().setCurrentVideoPlayer(this);
        setPlayState(STATE_PREPARING);
        final int session = mSession;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session != mSession || mCurrentPlayState != STATE_PREPARING) {
                    return;
                }
                setPlayState(STATE_PREPARED);
                setPlayState(STATE_PLAYING);
            }
        });
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Ends the playback and goes back to idle; the url stays until another is set. */
    public void release() {
        mSession++;
        if (mIsFullScreen) {
            stopFullScreen();
        }
        VideoViewManager.instance().forget(this);
        if (mCurrentPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public void stopPlayback() {
        release();
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void startFullScreen() {
        if (!mIsFullScreen) {
            mIsFullScreen = true;
            if (mVideoController != null) {
                mVideoController.setPlayerState(PLAYER_FULL_SCREEN);
            }
        }
    }

    public void stopFullScreen() {
        if (mIsFullScreen) {
            mIsFullScreen = false;
            if (mVideoController != null) {
                mVideoController.setPlayerState(PLAYER_NORMAL);
            }
        }
    }

    /** Back leaves full screen first; true when it was used up that way. */
    public boolean onBackPressed() {
        if (mIsFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private void setPlayState(int state) {
        mCurrentPlayState = state;
        if (mVideoController != null) {
            mVideoController.setPlayState(state);
        }
    }
}
