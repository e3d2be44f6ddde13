package io.dcloud.sxys.view.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device identity sent with each request (uniquePsuedoID / uniqueType).
 */
public class MobileInfoUtil {

    /**
     * A stable id of this device: a UUID built from its ANDROID_ID and build fields, so it needs
     * no permission and stays the same across launches.
     */
    public static String getOnlyID(Context context) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(androidId)) {
            androidId = "android";
        }
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        return new UUID(build.hashCode(), androidId.hashCode()).toString();
    }

    /**
     * The kind of device the id belongs to.
     */
    public static String getUniqueType() {
        return "android";
    }
}
