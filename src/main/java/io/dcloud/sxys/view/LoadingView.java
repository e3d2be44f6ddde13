/*
 * Shows a modal dialog whose only content is a dark, translucent, rounded square with an
 * indeterminate spinner centred in it. All sizes are density-independent values turned into pixels
 * with the screen density, so the box looks the same size on every screen.
 */
package io.dcloud.sxys.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The "loading" dialog shown while a request runs: a small spinner on a dark rounded square.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        // The box is a square 80 dp wide, for example 160 pixels at density 2, and the spinner
        // inside it is half that.
        int size = (int) (80 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xB0, 0, 0, 0));
        background.setCornerRadius(8 * density);

        FrameLayout box = new FrameLayout(context);
        box.setBackground(background);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        int spinnerSize = (int) (40 * density);
        box.addView(spinner, new FrameLayout.LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));

        setContentView(box, new FrameLayout.LayoutParams(size, size));
        // Taps outside the box no longer dismiss it, but the back key still cancels the dialog
        // because it stays cancelable.
        setCanceledOnTouchOutside(false);
    }
}
