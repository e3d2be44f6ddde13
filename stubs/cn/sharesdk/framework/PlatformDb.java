/*
 * Plain stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), a platform's stored account:
 * the one that Platform.showUser signed in, or all null before that.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    String userId;
    String userName;
    String userIcon;
    String userGender;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
