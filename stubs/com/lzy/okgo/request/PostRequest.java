/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.PostRequest (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A POST whose body is, in this order of choice: the JSON text given to upJson; a multipart form
 * (when isMultipart(true) or when there are file params) with every text param and every file;
 * else a url-encoded form of the text params. The callback's upProgress hears how much of the
 * body has been written.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /** Least time between two progress reports, in milliseconds. */
    private static final long REFRESH_INTERVAL = 150;

    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected Request.Builder newRequestBuilder(AbsCallback<?> callback) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (multipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File file : e.getValue()) {
                    form.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(guessType(file), file));
                }
            }
            body = form.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(new ProgressBody(body, callback));
    }

    private static MediaType guessType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? OCTET_STREAM : MediaType.parse(type);
    }

    /** Passes the body through and posts upProgress to the main thread as bytes are written. */
    private static class ProgressBody extends RequestBody {

        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= REFRESH_INTERVAL || written == total) {
                        lastReport = now;
                        report(written, total, start, now);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }

        private void report(final long current, final long total, long start, long now) {
            final float progress = total > 0 ? current * 1f / total : 0f;
            final long speed = current * 1000 / Math.max(1, now - start);
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.upProgress(current, total, progress, speed);
                }
            });
        }
    }
}
