/*
 * Plain stand-in for JPush's JCollectionAuth (cn.jiguang.api.utils): it keeps the user's consent to
 * the push SDK collecting data.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static volatile boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }
}
