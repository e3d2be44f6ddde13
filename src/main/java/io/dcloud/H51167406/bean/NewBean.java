/*
 * A plain holder for one news item, read by lists and detail screens alike. It has no logic, so
 * each getter returns what its setter last stored, or 0, false or null before any set. tags
 * carries the linked id as a String, unlike the int id and nodeId fields.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One news item of any list. p0 is its kind (1 article, 2 video, 3 link, 4 images, 5 vote, 6 video
 * list, 7 topic, 8 short video); tags is the id of the vote, video list or topic. Serializable,
 * because it is handed to VoteActivity as the "newBean" extra.
 */
public class NewBean implements Serializable {
    private int id;
    /**
     * The int id of the column the item belongs to; it is 0 when unset.
     */
    private int nodeId;
    /**
     * p0 defaults to 0, which is none of the kinds 1 to 8 listed above, so an item whose p0 was
     * never set matches no kind.
     */
    private int p0;
    private String tags;
    private String title;
    private String description;
    private String smallImage;
    private String publishDate;
    private String source;
    private String status;
    private String videoUrl;
    private String webUrl;
    private int views;
    /**
     * getImages returns this same list, not a copy, so changes made through it also change the
     * bean.
     */
    private List<ImgsBean> images;
    /**
     * A plain flag read through the is-form getter isLookInfo; it is false until set.
     */
    private boolean lookInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public List<ImgsBean> getImages() {
        return images;
    }

    public void setImages(List<ImgsBean> images) {
        this.images = images;
    }

    public boolean isLookInfo() {
        return lookInfo;
    }

    public void setLookInfo(boolean lookInfo) {
        this.lookInfo = lookInfo;
    }
}
