/*
 * Plain holder for one item: cover URL, title and description strings, begin, end and creation
 * dates as strings, a total, a maximum selection count, an interval, an id and a status. Each
 * field sits behind a getter and setter that only assign or return.
 */
package io.dcloud.H51167406.bean;

public class PKBean {

    private String coverUrl;
    /**
     * Dates are kept as strings; nothing here parses them or compares begin with end.
     */
    private String beginDate;
    private int total;
    private String endDate;
    private int maxSelected;
    private String description;
    private int interval;
    private int id;
    private String title;
    private String creationDate;
    private int status;

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * maxSelected is an int with no bounds check, so 0 is both the default and a value that can be
     * stored.
     */
    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    public int getMaxSelected() {
        return maxSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * status is a bare int code, and the class gives its values no meaning.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
