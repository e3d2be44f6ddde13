/*
 * Plain stand-in for DKPlayer's StandardVideoController (com.dueeeke.videocontroller): a cover
 * image, a play button and a full-screen button over the player. The cover and play button show
 * while the player is idle; tapping them starts it, and the full-screen button toggles the
 * player's full-screen flag. No progress bar, no gestures.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

public class StandardVideoController extends BaseVideoController {

    public ImageView mFullScreenButton;

    private final ImageView mThumb;
    private final ImageView mStartPlayButton;
    private boolean mIsLive;

    public StandardVideoController(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mStartPlayButton = new ImageView(context);
        mStartPlayButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        mFullScreenButton = new ImageView(context);
        mFullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        OnClickListener start = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
            }
        };
        mThumb.setOnClickListener(start);
        mStartPlayButton.setOnClickListener(start);
        mFullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer == null) {
                    return;
                }
                if (mMediaPlayer.isFullScreen()) {
                    mMediaPlayer.stopFullScreen();
                } else {
                    mMediaPlayer.startFullScreen();
                }
            }
        });
    }

    /** The cover image shown before playback. */
    public ImageView getThumb() {
        return mThumb;
    }

    /** Marks the stream as live (no seeking). */
    public void setLive() {
        mIsLive = true;
    }

    @Override
    public void setPlayState(int playState) {
        boolean idle = playState == IjkVideoView.STATE_IDLE || playState == IjkVideoView.STATE_ERROR;
        mThumb.setVisibility(idle ? VISIBLE : GONE);
        mStartPlayButton.setVisibility(idle || playState == IjkVideoView.STATE_PAUSED ? VISIBLE : GONE);
    }

    @Override
    public void setPlayerState(int playerState) {
        mFullScreenButton.setSelected(playerState == IjkVideoView.PLAYER_FULL_SCREEN);
    }
}
