package io.dcloud.sxys.view.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller copy of a picked picture before it is uploaded.
 */
public class BitmapUtil {

    /** Longest side, in pixels, that the compressed copy keeps. */
    private static final int MAX_SIDE = 1280;
    /** The JPEG quality is lowered step by step until the copy is under this many bytes. */
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * Decodes the image at {@code path} scaled down to at most {@link #MAX_SIDE} pixels on its
     * longest side, writes it as a JPEG of at most about {@link #MAX_BYTES} into the app's cache
     * folder and returns that file. If the image can't be decoded or written, the original file
     * is returned, so the upload still has something to send.
     */
    public static File compressImage(Context context, String path) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + source.getName().hashCode() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            out.writeTo(fos);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
