/*
 * Plain stand-in for DKPlayer's VideoViewManager (com.dueeeke.videoplayer): it tracks the player
 * that was started last, so a screen can release it or hand it the back key.
 */
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static VideoViewManager sInstance;

    private IjkVideoView mPlayer;

    private VideoViewManager() {
    }

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        if (mPlayer != null && mPlayer != player) {
            mPlayer.release();
        }
        mPlayer = player;
    }

    /** Called by a player's release, so the manager lets go of it. */
    void forget(IjkVideoView player) {
        if (mPlayer == player) {
            mPlayer = null;
        }
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            IjkVideoView player = mPlayer;
            mPlayer = null;
            player.release();
        }
    }

    /** True when the tracked player used the back key (it left full screen). */
    public boolean onBackPressed() {
        return mPlayer != null && mPlayer.onBackPressed();
    }
}
