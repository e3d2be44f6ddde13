/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.callback.FileCallback (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body as destFileDir/destFileName (the folder is made if missing) and
 * delivers the File. downloadProgress is posted to the main thread while the body is read.
 */
public abstract class FileCallback extends AbsCallback<File> {

    /** Least time between two progress reports, in milliseconds. */
    private static final long REFRESH_INTERVAL = 150;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        // When no file name is given, this stub takes it from the last segment of the url path
        // only; OkGo's own file conversion first looks for a file name in the Content-Disposition
        // response header and falls back to the url.
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        File file = new File(dir, name);
        final long total = body.contentLength();
        long current = 0;
        long start = System.currentTimeMillis();
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= REFRESH_INTERVAL) {
                    lastReport = now;
                    postProgress(current, total, start, now);
                }
            }
            out.flush();
        } finally {
            body.close();
        }
        postProgress(current, total < 0 ? current : total, start, System.currentTimeMillis());
        return file;
    }

    private void postProgress(final long current, final long total, long start, long now) {
        final float progress = total > 0 ? current * 1f / total : 0f;
        long elapsed = Math.max(1, now - start);
        final long speed = current * 1000 / elapsed;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }
}
