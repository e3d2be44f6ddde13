/*
 * Plain stand-in for iFlytek's RecognizerResult (com.iflytek.cloud): one piece of dictated text,
 * as the JSON the service sends.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
