/*
 * Plain stand-in for ShareSDK's Platform (cn.sharesdk.framework), one share / sign-in platform
 * (WeChat, QQ, Weibo...). No platform client exists here: showUser signs in the account that the
 * system properties stub.platform.userId, stub.platform.userName, stub.platform.userIcon and
 * stub.platform.userGender name, fills the platform's account store with it and reports
 * onComplete to the listener. With no stub.platform.userId set, it reports onError, as a sign-in
 * service that is not available does.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The platform's stored account: the one that showUser signed in, or empty. */
    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        String userId = System.getProperty("stub.platform.userId");
        if (userId == null || userId.isEmpty()) {
            fail(ACTION_USER_INFOR);
            return;
        }
        db.userId = userId;
        db.userName = System.getProperty("stub.platform.userName");
        db.userIcon = System.getProperty("stub.platform.userIcon");
        db.userGender = System.getProperty("stub.platform.userGender");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
                }
            }
        });
    }

    private void fail(final int action) {
        final Throwable error = new IllegalStateException(name + " sign-in is not available");
        Log.w("ShareSDK", error.getMessage());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, action, error);
                }
            }
        });
    }

    /** The content of one share, as a ShareContentCustomizeCallback may change it. */
    public static class ShareParams {

        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private String site;
        private String siteUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        @Override
        public String toString() {
            return "title=" + title + ", titleUrl=" + titleUrl + ", text=" + text + ", imageUrl=" + imageUrl
                    + ", url=" + url + ", site=" + site + ", siteUrl=" + siteUrl;
        }
    }
}
