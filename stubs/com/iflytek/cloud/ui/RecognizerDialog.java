/*
 * Plain stand-in for iFlytek's RecognizerDialog (com.iflytek.cloud.ui), the "speak now" dictation
 * dialog. There is no microphone here, so it hears no speech: show() opens the dialog, which then
 * says so and reports onError(ERROR_NO_SPEECH) to the listener. The user closes it.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog extends Dialog {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView message;
    private RecognizerDialogListener listener;

    /** Makes the dialog and reports onInit(0) on the main looper. */
    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        setCanceledOnTouchOutside(true);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        setContentView(message);
        if (initListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        message.setText("请开始说话…");
        super.show();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SpeechError error = new SpeechError(SpeechError.ERROR_NO_SPEECH, "您好像没有说话哦");
                message.setText(error.getPlainDescription(true));
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
