package io.dcloud.sxys.view.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small floating control over the current screen, made and shown by the constructor at the
 * given position: a round button that can be dragged, and a menu beside it with "返回" (back)
 * and "关闭" (close). Tapping the button opens or closes the menu; the menu items are reported
 * to IOnItemClicked. dismiss() takes it off the screen.
 * <p>
 * It lives in the activity's content frame, so it needs no window permission and goes away
 * with the activity.
 */
public class FloatWindow {

    /**
     * Told about the menu's items and about the menu opening and closing.
     */
    public interface IOnItemClicked {
        /** "关闭" was tapped. */
        void onCloseItemClick();

        /** The menu was opened. */
        void onExpand();

        /** The menu was closed. */
        void onClose();

        /** "返回" was tapped. */
        void onBackItemClick();
    }

    private final IOnItemClicked listener;
    private final LinearLayout root;
    private final LinearLayout menu;
    private boolean menuOpen;

    /**
     * @param context  a context of the activity to float over
     * @param x        left edge in pixels from the screen content's left
     * @param y        top edge in pixels from the screen content's top
     * @param listener receives the item taps
     */
    public FloatWindow(Context context, int x, int y, IOnItemClicked listener) {
        this.listener = listener;

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);

        TextView ball = new TextView(context);
        ball.setText("≡");
        ball.setTextColor(Color.WHITE);
        ball.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ball.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xCC333333);
        ball.setBackground(circle);
        int size = dp(context, 48);
        root.addView(ball, new LinearLayout.LayoutParams(size, size));
        ball.setOnTouchListener(new DragListener());

        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable menuBg = new GradientDrawable();
        menuBg.setCornerRadius(dp(context, 20));
        menuBg.setColor(0xCC333333);
        menu.setBackground(menuBg);
        menu.setVisibility(View.GONE);
        menu.addView(menuItem(context, "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.this.listener != null) {
                    FloatWindow.this.listener.onBackItemClick();
                }
            }
        }));
        menu.addView(menuItem(context, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatWindow.this.listener != null) {
                    FloatWindow.this.listener.onCloseItemClick();
                }
            }
        }));
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuParams.leftMargin = dp(context, 6);
        root.addView(menu, menuParams);

        Activity activity = findActivity(context);
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = x;
            params.topMargin = y;
            ((FrameLayout) content).addView(root, params);
        }
    }

    /**
     * Opens the menu when it is closed, closes it when it is open.
     */
    public void openOrCloseMenu() {
        menuOpen = !menuOpen;
        menu.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
        if (listener != null) {
            if (menuOpen) {
                listener.onExpand();
            } else {
                listener.onClose();
            }
        }
    }

    /**
     * Takes the control off the screen.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            parent.removeView(root);
        }
    }

    private static TextView menuItem(Context context, String text, View.OnClickListener click) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int h = dp(context, 14);
        int v = dp(context, 10);
        item.setPadding(h, v, h, v);
        item.setOnClickListener(click);
        return item;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the whole control with the finger; a touch that does not move is a tap on the
     * button, which opens or closes the menu.
     */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startLeft;
        private int startTop;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
                return false;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startLeft = params.leftMargin;
                    startTop = params.topMargin;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (!dragging && Math.hypot(dx, dy) > slop) {
                        dragging = true;
                    }
                    if (dragging) {
                        params.leftMargin = Math.max(0, startLeft + Math.round(dx));
                        params.topMargin = Math.max(0, startTop + Math.round(dy));
                        root.setLayoutParams(params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        openOrCloseMenu();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
