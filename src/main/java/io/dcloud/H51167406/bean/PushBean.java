/*
 * Holds one push item with an id, title, summary, thumbnail, web address and an int p0, plus plain
 * getters and setters and a toString that prints part of it.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so the whole object can go through Java serialization.
 */
public class PushBean implements Serializable {
    private String contentId;
    private String title;
    private String content;//摘要
    private String smallImage;//缩略图
    private String webUrl;
    private int p0;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    @Override
    public String toString() {
        // Prints only contentId, title and content, and leaves out smallImage, webUrl and p0. An
        // unset field prints as null, for example PushBean{contentId='null', ...}.
        return "PushBean{" +
                "contentId='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
