/*
 * Plain stand-in for ShareSDK's Weibo platform (cn.sharesdk.sina.weibo): its name, for
 * ShareSDK.getPlatform.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
