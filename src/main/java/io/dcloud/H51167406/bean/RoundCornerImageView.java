/*
 * Draws its image clipped to a rounded rectangle and, once setBorder is called, strokes a rounded
 * border around it. onSizeChanged caches the size and derives the radii and both rectangles from
 * cornerRadius and borderWidth. onDraw masks a shrunken copy of the image in an offscreen layer
 * and then draws the border. The geometry is rebuilt only on a size change, so radius or border
 * changes made later do not reach it until the next one.
 */
package io.dcloud.H51167406.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundCornerImageView extends AppCompatImageView {
    private int width;
    private int height;
    private int cornerRadius;
    private int borderWidth;
    private int borderColor;
    private boolean isBorder;

    private Path path = new Path();
    private Paint paint = new Paint();
    //Path.addRoundRect
    private float[] borderRadii = new float[8];
    private float[] srcRadii = new float[8];
    private RectF borderRectF = new RectF();
    private RectF srcRectF = new RectF();
    //创建Xfermode对象
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        calculateRadius();
        initBorderRectF();
        initSrcRectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //1.离屏缓存
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
        //2.绘制缩略图
        float scaleX = (width - 2 * borderWidth) * 1.0f / width;
        // With a 200 px wide view and a 4 px border, scaleX is 192 / 200 = 0.96. Scaling about the
        // center leaves a 4 px strip free on each side for the border.
        float scaleY = (height - 2 * borderWidth) * 1.0f / height;
        canvas.scale(scaleX, scaleY, width / 2f, height / 2f);
        super.onDraw(canvas);
        //3.Retain the part of the destination that matches the source
        paint.reset();
        path.reset();
        path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // DST_IN keeps layer pixels only where the filled path is opaque, so the corners outside
        // the round rect become transparent.
        paint.setXfermode(xfermode);
        canvas.drawPath(path, paint);
        paint.setXfermode(null);
        // restore composites the masked layer and undoes the scale, so the border below is drawn
        // at full size.
        canvas.restore();
        if (isBorder) drawBorders(canvas);
    }

    /**
     * 设置圆角半径
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }

    /**
     * 设置圆角半径、边框宽度和边框颜色
     */
    public void setBorder(int radius, int width, int color) {
        // Nothing in this class sets isBorder back to false.
        isBorder = true;
        this.borderWidth = width;
        this.borderColor = color;
        this.cornerRadius = radius;
    }


    private void drawBorders(Canvas canvas) {
        drawRectFBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);
    }

    /**
     * 特殊要求的边框
     */
    private void drawRectFBorder(Canvas canvas, int borderWidth, int borderColor, RectF borderRectF,
                                 float[] radii) {
        initBorderPaint(borderWidth, borderColor);
        path.addRoundRect(borderRectF, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void initBorderPaint(int borderWidth, int borderColor) {
        // The path still holds the clip shape from onDraw, so it is cleared before the border rect
        // is added.
        path.reset();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }


    private void calculateRadius() {
        for (int i = 0; i < borderRadii.length; i++) {
            borderRadii[i] = cornerRadius;
            // A radius of 20 with a 4 px border gives 20 for the border and 18 for the image clip.
            srcRadii[i] = cornerRadius - (borderWidth / 2f);
        }
    }

    private void initBorderRectF() {
        // The stroke is centered on its path, so the rect is inset by half the stroke width. A 200
        // x 100 view with a 4 px border gives (2, 2, 198, 98), which keeps the whole stroke inside
        // the view.
        borderRectF.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f);
    }

    private void initSrcRectF() {
        srcRectF.set(0, 0, width, height);
    }
}
