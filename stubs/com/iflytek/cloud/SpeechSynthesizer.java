/*
 * Plain stand-in for iFlytek's SpeechSynthesizer (com.iflytek.cloud), the text-to-speech engine.
 * No sound is made: it keeps the parameters and the text; startSpeaking tells the listener, on the
 * main looper, onSpeakBegin, onSpeakProgress(100) and onCompleted(null), unless stopSpeaking comes
 * first.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";

    private static SpeechSynthesizer sSynthesizer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private String text;
    private boolean speaking;
    /** Bumped by each start and stop, so callbacks posted for an older text are dropped. */
    private int utterance;

    private SpeechSynthesizer() {
    }

    /** Makes the engine (one per process) and reports onInit(0) on the main looper. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (sSynthesizer == null) {
            sSynthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            sSynthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return sSynthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key)) {
            if (value == null) {
                parameters.clear();
            }
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Speaks the text (see the class comment), dropping any text still being spoken; returns 0, success. */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        this.text = text;
        speaking = true;
        final int id = ++utterance;
        Log.d(TAG, "speak " + parameters + ": " + text);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id != utterance) {
                    return;
                }
                speaking = false;
                if (listener != null) {
                    int length = text == null ? 0 : text.length();
                    listener.onSpeakBegin();
                    listener.onSpeakProgress(100, 0, length);
                    listener.onCompleted(null);
                }
            }
        });
        return 0;
    }

    /** Stops at once; the listener hears nothing more about the text. */
    public void stopSpeaking() {
        utterance++;
        speaking = false;
    }
}
