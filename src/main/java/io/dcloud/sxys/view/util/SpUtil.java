package io.dcloud.sxys.view.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.dcloud.H51167406.application.NewApplication;

/**
 * The app's settings and login state in one SharedPreferences file (keys such as is_login,
 * user_id, userToken, headImg, text_size, is_first_install). Booleans are stored as booleans,
 * every other value as its String.valueOf text, so getString reads back any non-boolean value.
 */
public class SpUtil {

    /**
     * Key of the search history (a JSON array of strings).
     */
    public static final String historyList = "historyList";

    private static final String FILE_NAME = "sxys_config";

    private static SharedPreferences sp() {
        return NewApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key: a Boolean as a boolean, anything else (null included) as text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The text stored under key, "" when there is none.
     */
    public static String getString(String key) {
        Object value = sp().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The boolean stored under key, false when there is none.
     */
    public static boolean getBoolean(String key) {
        Object value = sp().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * Removes every stored value (logout, invalid token).
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
