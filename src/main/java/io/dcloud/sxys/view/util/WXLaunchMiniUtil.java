package io.dcloud.sxys.view.util;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the user to WeChat for the parking mini program of the services page.
 *
 * <p>Opening a given mini program needs the WeChat OpenSDK (WXLaunchMiniProgram.Req with the
 * app's WeChat app id), which this build doesn't have, so the mini program itself can't be
 * reached from here. What this does: when WeChat is installed it is opened (the user finds the
 * mini program there); when it isn't, the user is told so. It never reports a launch that didn't
 * happen.
 */
public class WXLaunchMiniUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;

    public WXLaunchMiniUtil(Context context) {
        this.context = context;
    }

    public void sendReq() {
        // Null when WeChat isn't installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            FToast.show(context, "未安装微信，请下载安装");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
