/*
 * Plain stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk), the native audio/video player.
 * Nothing is fetched or decoded: the player keeps the data source, the options, the play state
 * (idle, initialized, preparing, prepared, started, paused, stopped, end) and the position it was
 * sought to. prepareAsync reports onPrepared on the main looper; a start asked for while preparing
 * takes effect once prepared. The duration is unknown (0), so playback never completes on its own.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    private static final String TAG = "IjkMediaPlayer";

    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARING = 2;
    private static final int PREPARED = 3;
    private static final int STARTED = 4;
    private static final int PAUSED = 5;
    private static final int STOPPED = 6;
    private static final int END = 7;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> playerOptions = new HashMap<>();

    private volatile int state = IDLE;
    private volatile long position;
    private String dataSource;
    private boolean startWhenPrepared;
    /** Bumped by reset/stop/release, so a preparation posted before them is dropped. */
    private int session;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;

    public IjkMediaPlayer() {
    }

    /** Keeps an option; only the player category is used by the app. */
    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER) {
            playerOptions.put(name, value);
        }
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null || path.isEmpty()) {
            throw new IOException("empty data source");
        }
        dataSource = path;
        state = INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final int prepareSession = session;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (prepareSession != session || state != PREPARING) {
                    return;
                }
                state = startWhenPrepared ? STARTED : PREPARED;
                startWhenPrepared = false;
                Log.d(TAG, "prepared " + dataSource);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (state == PREPARING) {
            startWhenPrepared = true;
        } else if (state == PREPARED || state == PAUSED) {
            state = STARTED;
        }
    }

    @Override
    public void pause() {
        if (state == STARTED) {
            state = PAUSED;
        } else if (state == PREPARING) {
            startWhenPrepared = false;
        }
    }

    @Override
    public void stop() {
        if (state != IDLE && state != END) {
            session++;
            startWhenPrepared = false;
            state = dataSource != null ? STOPPED : IDLE;
        }
    }

    @Override
    public void reset() {
        session++;
        startWhenPrepared = false;
        dataSource = null;
        position = 0;
        playerOptions.clear();
        state = IDLE;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        state = END;
    }

    @Override
    public void seekTo(long msec) {
        position = Math.max(0, msec);
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    /** Unknown without a decoder. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
