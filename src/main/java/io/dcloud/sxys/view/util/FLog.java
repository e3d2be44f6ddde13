/*
 * Thin wrappers over Android logging that tag each message with Config.TAG and drop it when
 * Config.printLog is false.
 */
package io.dcloud.sxys.view.util;

import android.util.Log;

/**
 * 普通warnning记录
 */
public class FLog {
    /**
     * debug
     *
     * @param message
     */
    public static void d(String message) {
        // The flag and tag are read on every call, so changing Config.printLog or Config.TAG at
        // runtime affects later messages at once.
        if (Config.printLog) {
            Log.d(Config.TAG, message);
        }
    }

    /**
     * info
     *
     * @param message
     */
    public static void i(String message) {
        if (Config.printLog) {
            Log.i(Config.TAG, message);
        }
    }
    /**
     * error
     *
     * @param message
     */
    public static void e(String message) {
        if (Config.printLog) {
            Log.e(Config.TAG, message);
        }
    }

    /**
     * verbose
     *
     * @param message
     */
    public static void v(String message) {
        if (Config.printLog) {
            Log.v(Config.TAG, message);
        }
    }

    /**
     * warn
     *
     * @param message
     */
    public static void w(String message) {
        if (Config.printLog) {
            Log.w(Config.TAG, message);
        }
    }

}
