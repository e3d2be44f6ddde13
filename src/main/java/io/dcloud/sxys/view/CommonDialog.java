/*
 * Builds the whole dialog in code, with no layout file. The view is a white card with rounded
 * corners holding, from top to bottom, the title, the message, a divider and a row of two buttons.
 * The title starts hidden, and only setTitle with non-empty text shows it. Taps on either button
 * go to the listener, if one is set, and the dialog itself never closes on a tap. The setters
 * change the views directly, so they work before or after show().
 */
package io.dcloud.sxys.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.httpModule.request.FinalOkGo;

/**
 * A confirm dialog (the first-launch consent): a title, a message and one or two buttons at the
 * bottom whose taps go to an {@link OnClickBottomListener}. The setters chain:
 * {@code dialog.setMessage(..).setTitle(..).setNegtive(..).setPositive(..).setSingle(false)
 * .setOnClickBottomListener(..).show()}.
 */
public class CommonDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeView;
    private final TextView positiveView;
    /**
     * The line between the two buttons, hidden with the negative button.
     */
    private final View buttonDivider;
    /**
     * May stay null; the click handlers then ignore taps.
     */
    private OnClickBottomListener onClickBottomListener;

    /**
     * finalOkGo is the caller's request helper as LaunchActivity passes it; the dialog itself
     * sends no request.
     */
    public CommonDialog(Context context, FinalOkGo finalOkGo) {
        super(context, R.style.customDialog);
        // Sizes are given in dp and turned into pixels by the screen density. For example, at
        // density 2 the padding is 32 px and lines are 2 px. At density 0.75 the line would be 0
        // px, so it is raised to 1 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        int line = Math.max(1, (int) density);
        int lineColor = context.getResources().getColor(R.color.line_color);

        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(8 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(card);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getResources().getColor(R.color.black_font));
        titleView.setPadding(pad, pad, pad, 0);
        // Stays hidden until setTitle is given non-empty text, so a dialog without a title has no
        // empty gap on top.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(14);
        messageView.setLineSpacing(4 * density, 1f);
        messageView.setTextColor(context.getResources().getColor(R.color.grey_10));
        messageView.setPadding(pad, pad, pad, pad);
        // Caps the message at half the screen height, for example 960 px on a screen 1920 px tall.
        // The scrolling movement method lets a longer message scroll inside that box instead of
        // pushing the buttons off screen.
        messageView.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f));
        messageView.setMovementMethod(new ScrollingMovementMethod());
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(lineColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);

        negativeView = new TextView(context);
        negativeView.setGravity(Gravity.CENTER);
        negativeView.setTextSize(16);
        negativeView.setTextColor(context.getResources().getColor(R.color.gray));
        // Default label; setNegtive replaces it.
        negativeView.setText("取消");
        // Width 0 with weight 1 makes both buttons share the row equally. When the negative button
        // is gone, the positive one takes the full width.
        buttons.addView(negativeView, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(lineColor);
        // A fixed-width vertical line between the two buttons, as tall as the buttons.
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(line, buttonHeight));

        positiveView = new TextView(context);
        positiveView.setGravity(Gravity.CENTER);
        positiveView.setTextSize(16);
        positiveView.setTextColor(context.getResources().getColor(R.color.theme_color));
        // Default label; setPositive replaces it.
        positiveView.setText("确定");
        buttons.addView(positiveView, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; closing it is the listener's job.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

        // The dialog is 80% of the screen width, for example 864 px on a screen 1080 px wide, and
        // as tall as its content needs.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CommonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * The bold line on top; an empty title hides it.
     */
    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        // TextUtils.isEmpty treats null and "" the same, so either one hides the title.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Text of the left (refuse) button.
     */
    public CommonDialog setNegtive(String text) {
        negativeView.setText(text);
        return this;
    }

    /**
     * Text of the right (accept) button.
     */
    public CommonDialog setPositive(String text) {
        positiveView.setText(text);
        return this;
    }

    /**
     * true leaves only the positive button.
     */
    public CommonDialog setSingle(boolean single) {
        // The negative button and its divider are hidden together, so no stray line is left beside
        // the lone positive button. Passing false shows both again.
        negativeView.setVisibility(single ? View.GONE : View.VISIBLE);
        buttonDivider.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // Replaces any earlier listener; passing null makes both buttons do nothing.
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Taps on the two bottom buttons. The dialog stays open; the listener dismisses it.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
