package io.dcloud.H51167406.Speech;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import io.dcloud.sxys.view.util.FLog;

/**
 * Reads an article aloud with the iFlytek speech synthesizer (cloud engine, voice "xiaoyan").
 * The article screens call {@link #speakText} when the read-aloud button is tapped and
 * {@link #cleanSpeech} when it is tapped again or the screen closes.
 */
public class SpeechUntil {

    private SpeechSynthesizer mTts;

    private final InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                FLog.e("speech synthesizer init failed, code " + code);
            }
        }
    };

    private final SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            FLog.d("speech begin");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                FLog.e("speech failed: " + error.getErrorDescription());
            } else {
                FLog.d("speech completed");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public SpeechUntil(Context context) {
        mTts = SpeechSynthesizer.createSynthesizer(context, initListener);
        if (mTts == null) {
            return;
        }
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        mTts.setParameter(SpeechConstant.SPEED, "50");
        mTts.setParameter(SpeechConstant.PITCH, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "80");
    }

    /** Starts reading {@code text}; the synthesizer drops whatever it was reading. Empty text reads nothing. */
    public void speakText(String text) {
        if (mTts == null || text == null || text.trim().isEmpty()) {
            return;
        }
        mTts.startSpeaking(text, synthesizerListener);
    }

    /** Stops reading. */
    public void cleanSpeech() {
        if (mTts != null) {
            mTts.stopSpeaking();
        }
    }
}
