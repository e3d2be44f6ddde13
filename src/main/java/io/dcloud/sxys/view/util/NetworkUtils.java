package io.dcloud.sxys.view.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.dcloud.H51167406.application.NewApplication;

/**
 * Network state of the device.
 */
public class NetworkUtils {

    /**
     * True when the device has a connected active network.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) NewApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
