package io.dcloud.sxys.view.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Small helpers: phone and ID-card checks, the device's IP address, clipboard, edit enabling.
 */
public class Utils {

    /**
     * Weights of the first 17 digits of an 18-digit ID card number (GB 11643).
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check character for each weighted sum modulo 11.
     */
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for an 11-digit mainland mobile number: 1, then 3-9, then 9 digits.
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Checks an ID card number: 15 digits, or 17 digits and a check character that matches. On a
     * wrong number it shows a toast and returns false.
     */
    public static boolean isLegalId(Context context, String id) {
        boolean legal = false;
        if (!TextUtils.isEmpty(id)) {
            String s = id.toUpperCase();
            if (s.matches("^\\d{15}$")) {
                legal = true;
            } else if (s.matches("^\\d{17}[\\dX]$")) {
                int sum = 0;
                for (int i = 0; i < 17; i++) {
                    sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
                }
                legal = ID_CHECKS[sum % 11] == s.charAt(17);
            }
        }
        if (!legal) {
            FToast.show(context, "请输入正确的身份证号");
        }
        return legal;
    }

    /**
     * The device's first non-loopback IPv4 address, "" when it has none.
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Puts text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Makes editText editable (enable) or read-only.
     */
    public static void EditTextEnable(boolean enable, EditText editText) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setEnabled(enable);
        if (!enable) {
            editText.clearFocus();
        }
    }
}
