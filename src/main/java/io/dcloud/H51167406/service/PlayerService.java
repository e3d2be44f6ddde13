package io.dcloud.H51167406.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.widget.RemoteViews;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.application.NewApplication;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.sxys.view.util.FLog;

/**
 * Plays the radio stations in the background. RadioPlayActivity binds it (through the
 * application, so it outlives the screen), hands it the station list and the starting place;
 * the player's buttons and notification reach it through PlayerReceiver.
 *
 * <p>After each change it posts an EventBus string that the player screen listens for:
 * "next" / "pre" when the station changed, "pause" when play/pause was toggled or playback
 * stopped, "isPlaying" when the stream started or failed.
 */
public class PlayerService extends Service {

    /** Notification id that RadioPlayActivity posts the player notification under. */
    private static final int NOTIFICATION_ID = 1;

    /** The player; made on first use, released (and nulled) by {@link #stopMusic}. */
    public MediaPlayer mMediaPlayer;

    private final IBinder binder = new LocalBinder();
    private List<MediaBean.ListBean.LiveDataBean> songs = new ArrayList<>();
    private int currentItem = -1;
    /** True from a play request until pause, stop, the stream's end or an error. */
    private boolean playing;
    /** True once the current stream is prepared, so it can be resumed with start(). */
    private boolean prepared;

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setSongs(List<MediaBean.ListBean.LiveDataBean> songs) {
        this.songs = songs == null ? new ArrayList<MediaBean.ListBean.LiveDataBean>() : songs;
    }

    /** Sets the place in the list; {@link #nextMusic} then plays the station after it. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The station at the current place, or null when there is none. */
    public MediaBean.ListBean.LiveDataBean getCurrentMusic() {
        if (currentItem < 0 || currentItem >= songs.size()) {
            return null;
        }
        return songs.get(currentItem);
    }

    public boolean isPlay() {
        return playing;
    }

    /** Plays the next station, wrapping from the last to the first. */
    public void nextMusic() {
        if (songs.isEmpty()) {
            return;
        }
        currentItem = currentItem < 0 ? 0 : (currentItem + 1) % songs.size();
        play();
        EventBus.getDefault().post("next");
    }

    /** Plays the previous station, wrapping from the first to the last. */
    public void preMusic() {
        if (songs.isEmpty()) {
            return;
        }
        currentItem = currentItem <= 0 ? songs.size() - 1 : currentItem - 1;
        play();
        EventBus.getDefault().post("pre");
    }

    /** Pauses a playing stream, or resumes (or starts) a paused one. */
    public void playOrPause() {
        if (playing) {
            playing = false;
            if (mMediaPlayer != null && prepared) {
                mMediaPlayer.pause();
            }
        } else if (mMediaPlayer != null && prepared) {
            playing = true;
            mMediaPlayer.start();
        } else {
            play();
        }
        updateNotification();
        EventBus.getDefault().post("pause");
    }

    /** Stops playback and releases the player. */
    public void stopMusic() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // Not started yet: nothing to stop.
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        playing = false;
        prepared = false;
        EventBus.getDefault().post("pause");
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        playing = false;
        prepared = false;
        super.onDestroy();
    }

    /** Loads the current station's live stream; it starts once prepared. */
    private void play() {
        MediaBean.ListBean.LiveDataBean song = getCurrentMusic();
        if (song == null) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = createPlayer();
        }
        prepared = false;
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(song.getChannelLiveUrl());
            mMediaPlayer.prepareAsync();
            playing = true;
        } catch (IOException | RuntimeException e) {
            FLog.e("radio can't play " + song.getChannelLiveUrl() + ": " + e);
            playing = false;
        }
        updateNotification();
    }

    private MediaPlayer createPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playing) {
                    mp.start();
                }
                EventBus.getDefault().post("isPlaying");
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                FLog.e("radio error " + what + "/" + extra);
                playing = false;
                prepared = false;
                updateNotification();
                EventBus.getDefault().post("isPlaying");
                return true;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A live stream only completes when the station stops sending.
                playing = false;
                updateNotification();
                EventBus.getDefault().post("isPlaying");
            }
        });
        return player;
    }

    /** Shows the current station and play state in the player notification, if it is up. */
    private void updateNotification() {
        NewApplication app = NewApplication.getInstance();
        MediaBean.ListBean.LiveDataBean song = getCurrentMusic();
        if (app == null || app.notification == null || app.notificationManager == null || song == null) {
            return;
        }
        RemoteViews views = app.notification.contentView;
        if (views == null) {
            return;
        }
        views.setTextViewText(R.id.title_music_name, song.getChannelName());
        views.setImageViewResource(R.id.paly_pause_music, playing ? R.mipmap.pause_black : R.mipmap.play_black);
        app.notificationManager.notify(NOTIFICATION_ID, app.notification);
    }
}
