/*
 * Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo), written from this app's calls only.
 * It replaces the unserved com.lzy.net:okgo artifact: the real HTTP work is done by okhttp3,
 * and every callback is delivered on the Android main thread.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Global settings (timeouts, common headers, cache mode) and the entry points get/post.
 */
public class OkGo {

    /** Default connect/read/write timeout, in milliseconds. */
    private static final long DEFAULT_TIMEOUT = 60_000;

    private static volatile OkGo instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private long connectTimeout = DEFAULT_TIMEOUT;
    private long readTimeout = DEFAULT_TIMEOUT;
    private long writeTimeout = DEFAULT_TIMEOUT;
    /** null until set; kept only (see setCacheMode). */
    private CacheMode cacheMode;
    /** Rebuilt lazily after a timeout changes. */
    private OkHttpClient client;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** @param timeout milliseconds */
    public synchronized OkGo setConnectTimeout(long timeout) {
        connectTimeout = timeout;
        client = null;
        return this;
    }

    /** @param timeout milliseconds */
    public synchronized OkGo setReadTimeOut(long timeout) {
        readTimeout = timeout;
        client = null;
        return this;
    }

    /** @param timeout milliseconds */
    public synchronized OkGo setWriteTimeOut(long timeout) {
        writeTimeout = timeout;
        client = null;
        return this;
    }

    /** Headers sent with every later request; a request's own headers win on the same name. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            commonHeaders.putAll(headers);
        }
        return this;
    }

    /**
     * Kept for the app's setter. Requests always go to the network: a cached answer would only
     * reach an onCacheSuccess hook, which this app never overrides.
     */
    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    /** The Android main thread, where every callback is delivered. */
    public Handler getDelivery() {
        return mainHandler;
    }
}
