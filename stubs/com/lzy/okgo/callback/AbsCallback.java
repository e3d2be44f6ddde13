/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.callback.AbsCallback (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives one request's outcome. convertSuccess runs on okhttp's thread; onSuccess, onError and
 * the progress hooks run on the main thread.
 */
public abstract class AbsCallback<T> {

    /** Turns the successful (2xx) response into T; runs off the main thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * A transport failure (response null), a non-2xx answer, or a failed convertSuccess.
     */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Bytes of the request body written so far; speed in bytes per second. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** Bytes of the response body read so far; speed in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
