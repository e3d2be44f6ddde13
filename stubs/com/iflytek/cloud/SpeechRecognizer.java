/*
 * Plain stand-in for iFlytek's SpeechRecognizer (com.iflytek.cloud), the dictation engine. It keeps
 * the parameters the app sets (a "params" key set to null clears them all); the listening itself is
 * done by RecognizerDialog, which hears nothing here.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** Makes an engine and reports onInit(0) on the main looper. */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key)) {
            if (value == null) {
                parameters.clear();
            }
            return true;
        }
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Releases the engine: its parameters are dropped. */
    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
