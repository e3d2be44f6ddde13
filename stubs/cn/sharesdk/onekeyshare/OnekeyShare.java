/*
 * Plain stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), the share sheet. It keeps the
 * content the app sets; show() logs it and answers as the sheet does when the user closes it
 * without picking a platform: the callback, if one is set, gets onCancel, and nothing is posted.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private static final String TAG = "OnekeyShare";

    private final Platform.ShareParams params = new Platform.ShareParams();
    private boolean ssoDisabled;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    /** Signs in through the web page rather than the platform's app. */
    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    /** Called for the platform the user picks; no platform is picked here. */
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Reports the share and closes the sheet unused. */
    public void show(Context context) {
        Log.i(TAG, "share: " + params + (ssoDisabled ? " (no SSO)" : ""));
        final PlatformActionListener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(null, Platform.ACTION_SHARE);
                }
            });
        }
    }
}
