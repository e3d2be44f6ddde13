/*
 * Plain stand-in for ijkplayer's IMediaPlayer interface (tv.danmaku.ijk): the player calls and the
 * listeners the app uses.
 */
package tv.danmaku.ijk.media.player;

import java.io.IOException;

public interface IMediaPlayer {

    void setDataSource(String path) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
