/*
 * Plain stand-in for ShareSDK's entry point (cn.sharesdk.framework): it hands out the platforms by
 * name (Wechat.NAME, QQ.NAME, SinaWeibo.NAME), one instance each.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                platform = new Platform(name);
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
