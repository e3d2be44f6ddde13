/*
 * Stores and reads boolean and string values in one private SharedPreferences file named by
 * FILE_NAME. Every method first opens that file into the shared static field if it is still null,
 * so the Context from the first call decides which preferences object all later calls use.
 */
package io.dcloud.H51167406.httpModule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sharefrences文件名及文件内的key及数据保存结果
 *
 */

public class CacheUtil {
    private static SharedPreferences sp;
    private static final String FILE_NAME = "yunya_gys";

    public static void putBoolean(Context ctx, String key, boolean isChecked) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        sp.edit().putBoolean(key, isChecked).commit();
    }

    public static boolean getBoolean(Context ctx, String key, boolean b) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, b);
    }

    public static void putString(Context ctx, String key, String value) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defaultValue);
    }
}
