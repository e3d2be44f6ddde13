/*
 * Shows a message as a short or a long toast.
 */
package io.dcloud.sxys.view.util;

import android.content.Context;
import android.widget.Toast;

public class FToast {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    public static void showLong(Context context, String message) {
         // The toast is created with no text, and the message is set afterwards, before showing.
         Toast toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.show();
    }

}
