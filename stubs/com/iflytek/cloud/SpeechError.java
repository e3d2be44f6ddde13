/*
 * Plain stand-in for iFlytek's SpeechError (com.iflytek.cloud): an error code and its text.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** Nothing was heard before the end-of-speech timeout. */
    public static final int ERROR_NO_SPEECH = 10118;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }

    /** The text, with the code in brackets when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
