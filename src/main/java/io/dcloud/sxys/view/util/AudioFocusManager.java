package io.dcloud.sxys.view.util;

import android.content.Context;
import android.media.AudioManager;

import io.dcloud.H51167406.application.NewApplication;

/**
 * Asks the system for the music stream's audio focus and tells the caller when it gains or
 * loses it, so a player can pause when another app (or a call) takes the sound.
 */
public class AudioFocusManager {

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;

    /** What the caller does when focus comes back ({@link #start}) or goes away ({@link #pause}). */
    public interface AudioListener {
        void start();

        void pause();
    }

    /**
     * Requests focus for music playback.
     *
     * @return {@link AudioManager#AUDIOFOCUS_REQUEST_GRANTED} (1) when the caller may play,
     * otherwise {@link AudioManager#AUDIOFOCUS_REQUEST_FAILED}
     */
    public int requestTheAudioFocus(final AudioListener audioListener) {
        if (audioManager == null && NewApplication.context != null) {
            audioManager = (AudioManager) NewApplication.context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        if (focusChangeListener != null) {
            // Only one listener is held at a time; the earlier request is given up first.
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (audioListener == null) {
                    return;
                }
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        audioListener.start();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        audioListener.pause();
                        break;
                    default:
                        break;
                }
            }
        };
        return audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }
}
