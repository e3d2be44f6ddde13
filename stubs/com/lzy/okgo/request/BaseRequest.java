/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.BaseRequest (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What GET and POST share: url, tag, cache key, headers, params, and execute().
 *
 * @param <R> the concrete request, so the fluent setters keep its type
 */
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Kept with the request; no cache is read or written (see OkGo.setCacheMode). */
    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers);
        return (R) this;
    }

    /** Merges into the params set so far. */
    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** Builds the okhttp3 request (method, url and body) for this call. */
    protected abstract Request.Builder newRequestBuilder(AbsCallback<?> callback);

    /**
     * Sends the request asynchronously. On a 2xx answer the callback's convertSuccess runs on
     * okhttp's thread and onSuccess follows on the main thread; any failure goes to onError on
     * the main thread.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Request request;
        try {
            Request.Builder builder = newRequestBuilder(callback);
            Map<String, String> all = new LinkedHashMap<>(OkGo.getInstance().getCommonHeaders().headersMap);
            all.putAll(headers.headersMap);
            for (Map.Entry<String, String> e : all.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            request = builder.build();
        } catch (final RuntimeException e) {
            // A malformed url or header: reported like any other failure, with no call.
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    final Exception e = new IOException("HTTP " + response.code() + " for " + response.request().url());
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                    return;
                }
                try {
                    final T data = callback.convertSuccess(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data, call, response);
                        }
                    });
                } catch (final Exception e) {
                    response.close();
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                }
            }
        });
    }
}
