/*
 * Plain stand-in for DKPlayer's BaseVideoController (com.dueeeke.videoplayer): the view laid over
 * an IjkVideoView that hears its play state and screen state.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

public abstract class BaseVideoController extends FrameLayout {

    protected IjkVideoView mMediaPlayer;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** Told each play state (IjkVideoView.STATE_*). */
    public abstract void setPlayState(int playState);

    /** Told each screen state (IjkVideoView.PLAYER_*). */
    public abstract void setPlayerState(int playerState);
}
