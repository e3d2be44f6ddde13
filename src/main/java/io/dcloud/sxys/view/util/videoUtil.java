package io.dcloud.sxys.view.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Takes a frame of a video (a local file or an http(s) address) as its thumbnail.
 */
public class videoUtil {

    /** Gets the thumbnail file, on the main thread. */
    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    /**
     * Reads the first frame of the video at {@code videoPath} on a worker thread, saves it as a
     * JPEG in the temporary folder (the app's cache folder on Android) and hands the file to
     * {@code listener} on the main thread. Nothing is called back when no frame can be read.
     */
    public static void getImageForVideo(final String videoPath, final OnLoadVideoImageListener listener) {
        if (videoPath == null || listener == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = saveFrame(videoPath);
                if (file == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadImage(file);
                    }
                });
            }
        }, "video-thumbnail").start();
    }

    private static File saveFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            FLog.e("video thumbnail failed: " + videoPath + " " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("video_thumb_", ".jpg");
            out = new FileOutputStream(file);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            FLog.e("video thumbnail not saved: " + e);
            return null;
        } finally {
            frame.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
