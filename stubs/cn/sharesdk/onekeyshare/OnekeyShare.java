/*
 * Plain stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), the share sheet. It keeps the
 * content the app sets; show() logs it, as the sheet closed without picking a platform: nothing is
 * posted.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

    private static final String TAG = "OnekeyShare";

    private final Platform.ShareParams params = new Platform.ShareParams();
    private boolean ssoDisabled;
    private ShareContentCustomizeCallback customizeCallback;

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

    /** Reports the share and closes the sheet unused. */
    public void show(Context context) {
        Log.i(TAG, "share: " + params + (ssoDisabled ? " (no SSO)" : ""));
    }
}
