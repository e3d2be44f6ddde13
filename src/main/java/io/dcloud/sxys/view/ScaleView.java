package io.dcloud.sxys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView for a full-screen photo: it fits the image, then zooms with a pinch or a double
 * tap and pans when zoomed (see ScaleViewAttacher). A single tap is reported to the
 * OnScaleTapListener.
 */
public class ScaleView extends ImageView {

    private ScaleViewAttacher attacher;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new ScaleViewAttacher(this);
    }

    public void setOnScaleTapListener(ScaleViewAttacher.OnScaleTapListener listener) {
        attacher.setOnScaleTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by ImageView's constructor before the attacher exists.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The attacher places the image through the matrix only.
        super.setScaleType(ScaleType.MATRIX);
    }
}
