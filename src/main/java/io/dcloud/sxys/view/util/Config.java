/*
 * Holds process-wide settings that other code reads: the log switch and tag used by FLog, the
 * isDebug level read by Constant.URL.FileServer, play sheet ids, command strings and holders for
 * payment and sharing keys.
 */
package io.dcloud.sxys.view.util;

/**
 * Every member is static, and fields not marked final, such as TAG, isDebug and the print flags,
 * can be reassigned at runtime; later readers then see the new value.
 */
public class Config {
    /**
     * 播放模式 列表循环
     */
    public static final int SHEET_ALL = -10;
    /**
     * 播放模式 最近播放
     */
    public static final int SHEET_RECENT = -20;
    /**
     * 播放模式 喜欢
     */
    public static final int SHEET_FAVORITE = -30;
    /**
     * 初始延时
     */
    public static final int INITIAL_DELAY_MILLIS = 200;
    /**
     * logger tag
     */
    public static String TAG = "fenyang";
    public static final String PLAY = "play";
    public static final String PAUSE = "pause";
    public static final String NEXT = "next";
    public static final String PREV = "prev";
    public static final String CLOSE = "close";
    public static final String PROGRESS = "progress";
    public static final String IS_CHANGE = "isChange";
    /**
     * Read only once, when Constant.URL.FileServer is first loaded, where 0, 1 and 2 each pick a
     * branch and any other value keeps the default, so set it before that class is first touched.
     */
    public static int isDebug = 0;

    /**
     * print bug in console
     */
    public static boolean printBug = true;

    /**
     * 是否打印log
     */
    public static boolean printLog = true;

    /**
     * 是否上传bug
     */
    public static boolean uploadBug = false;

    public static class IDS {
        public static final String QQ_APP_ID = "";
        public static final String QQ_APP_KEY = "";
        public static final String WX_APP_ID = "";

        public static final String WEIBO_APP_KEY = "";
    }
    //支付宝合作者
    public static class Alipay{
        public static final String PARTNER = "";
        //商家的支付宝账号
        public static final String SELLER = "";
    }
    //微信支付
    public static class WXpay{
        public static final String PARTNER_ID = "";
    }
}
