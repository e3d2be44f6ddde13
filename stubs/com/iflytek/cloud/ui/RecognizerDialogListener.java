/*
 * Plain stand-in for iFlytek's RecognizerDialogListener (com.iflytek.cloud.ui): the dictation
 * dialog's results (isLast on the final piece) or its error.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
