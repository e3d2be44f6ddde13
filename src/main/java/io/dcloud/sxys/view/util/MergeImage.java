package io.dcloud.sxys.view.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Puts a cover picture into the middle of the record-disc picture of the music player.
 */
public class MergeImage {

    /** Share of the disc's width that the round cover takes. */
    private static final float COVER_SCALE = 0.65f;

    /**
     * Draws {@code disc}, then {@code cover} cut to a circle and centred on it, into a new bitmap
     * of the disc's size. A missing cover gives a plain copy of the disc.
     */
    public static Bitmap mergeThumbnailBitmap(Bitmap disc, Bitmap cover) {
        if (disc == null) {
            return cover;
        }
        int width = disc.getWidth();
        int height = disc.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(disc, 0, 0, null);
        if (cover == null || cover.getWidth() == 0 || cover.getHeight() == 0) {
            return result;
        }

        float diameter = Math.min(width, height) * COVER_SCALE;
        // Scale the cover so its shorter side fills the circle, centred on the disc.
        float scale = diameter / Math.min(cover.getWidth(), cover.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - cover.getWidth() * scale) / 2f, (height - cover.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(cover, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawCircle(width / 2f, height / 2f, diameter / 2f, paint);
        return result;
    }
}
