/*
 * Plain stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), a platform's stored account.
 * Nobody can sign in here, so every value is null.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
