package io.dcloud.sxys.view.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps an input field at {@code max} characters, like {@link InputFilter.LengthFilter}, and
 * tells the user with a toast when typing or pasting is cut off.
 */
public class MyLengthFilter implements InputFilter {

    private final int max;
    private final Context context;

    public MyLengthFilter(int max, Context context) {
        this.max = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Everything fits.
            return null;
        }
        FToast.show(context, "最多只能输入" + max + "个字");
        if (keep <= 0) {
            return "";
        }
        keep += start;
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            // Don't split a surrogate pair.
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
