/*
 * Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog.v3): a list of choices in a dialog
 * along the bottom of the screen, with a cancel line, built on android.app.Dialog. Written from the
 * app's calls; the real library is not available here.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

/** Tapping an item closes the menu, then reports the item; "取消" only closes it. */
public class BottomMenu {
    private final Dialog dialog;

    private BottomMenu(Activity activity, final String[] items, final OnMenuItemClickListener listener) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            list.addView(line(activity, items[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(items[index], index);
                    }
                }
            }));
        }
        View gap = new View(activity);
        gap.setBackgroundColor(0xFFEEEEEE);
        list.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 8)));
        list.addView(line(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public static BottomMenu show(Activity activity, String[] items, OnMenuItemClickListener listener) {
        return new BottomMenu(activity, items, listener);
    }

    private static TextView line(Activity activity, String text, View.OnClickListener click) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setTextSize(16);
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER);
        t.setMinHeight(dp(activity, 50));
        t.setOnClickListener(click);
        t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return t;
    }

    private static int dp(Activity activity, int v) {
        return Math.round(v * activity.getResources().getDisplayMetrics().density);
    }
}
