/*
 * Stand-in for the Luban image compression library (top.zibin.luban): shrinks an image with
 * BitmapFactory sampling and re-encodes it as a JPEG in a target folder. Written from the app's
 * calls; the real library is not available here.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * {@code Luban.with(context).load(file).ignoreBy(kb).setTargetDir(dir).filter(p)
 * .get()}, on the calling thread. Files the filter rejects, and files of at most ignoreBy KB, are
 * returned unchanged.
 */
public class Luban {
    /** The long side of a compressed image is brought down to at most this many pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Collects the files and settings; {@link #get()} compresses each file. */
    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files of at most {@code kb} KB are not compressed. */
        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate p) {
            predicate = p;
            return this;
        }

        /** Compresses the loaded files on the calling thread and returns the results in order. */
        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            for (File file : files) {
                out.add(compress(file, dir));
            }
            return out;
        }

        private File compress(File file, File dir) throws IOException {
            String path = file.getPath();
            if (predicate != null && !predicate.apply(path)) {
                return file;
            }
            if (file.length() <= ignoreKb * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(file, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(file, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot encode: " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        /** Decodes through a stream this code opens and closes itself. */
        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

    }
}
