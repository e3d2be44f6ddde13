/*
 * Describes one live stream with a title, cover address, start and end times, status, type, replay
 * address and like count, each behind a plain getter and setter. Because status and type are
 * Strings, a check for "1" compares text with equals, not numbers. Every field is an int or a
 * String, so serializing the object needs nothing beyond the class itself.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;

/**
 * One live stream. Serializable, because it is handed to LiveLookBackActivity as the "bean" extra.
 * status "1" is live, type "1" a stream with a replay page.
 */
public class LiveDetailBean implements Serializable {
    private int id;
    private String title;
    private String coverUrl;
    private String startTime;
    private String endTime;
    private String status;
    private String type;
    /**
     * Stays null until setLookBackAddress is called; nothing here checks that it is set or well
     * formed.
     */
    private String lookBackAddress;
    /**
     * Holds the like count as an int and starts at 0 when never set.
     */
    private int praise;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLookBackAddress() {
        return lookBackAddress;
    }

    public void setLookBackAddress(String lookBackAddress) {
        this.lookBackAddress = lookBackAddress;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
