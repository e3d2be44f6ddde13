/*
 * Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog.v3): a centred dialog that shows
 * the caller's own view, built on android.app.Dialog. Written from the app's calls; the real
 * library is not available here.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/** Shows a view in a dialog with a transparent frame; {@link OnBindView} wires up its controls. */
public class CustomDialog {
    private final Dialog dialog;

    /** Gives the caller the dialog and its view before the dialog is shown. */
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(Activity activity, View view, OnBindView onBindView) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        dialog.show();
    }

    public static CustomDialog show(Activity activity, View view, OnBindView onBindView) {
        return new CustomDialog(activity, view, onBindView);
    }

    public static CustomDialog show(Activity activity, int layoutResId, OnBindView onBindView) {
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        return new CustomDialog(activity, view, onBindView);
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
