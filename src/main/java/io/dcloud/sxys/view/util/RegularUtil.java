package io.dcloud.sxys.view.util;

import java.util.regex.Pattern;

/**
 * Pattern checks and masks for account fields.
 */
public class RegularUtil {

    /** 6 to 16 characters, letters and digits only. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /** True when {@code password} is 6 to 16 letters or digits. */
    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Hides the middle of a phone number: "13812345678" gives "138****5678". Numbers shorter than
     * 7 characters (and null) come back unchanged.
     */
    public static String phoneNoHide(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
