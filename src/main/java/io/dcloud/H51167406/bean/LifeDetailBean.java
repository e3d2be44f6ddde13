/*
 * Holds the detail payload for one item as a BaseBean subclass whose single data field wraps a
 * LifedetailData record. That record carries author fields, text, a video link, an image list,
 * counters and a volunteer flag. Every method is a plain getter or setter with no checks or
 * defaults, so a field that is never set stays null, 0 or false.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class LifeDetailBean extends BaseBean {

    /**
     * Null until setData is called; getData returns the same object it was given, so changes made
     * through it show up in this bean.
     */
    private LifedetailData data;

    public LifedetailData getData() {
        return data;
    }

    public void setData(LifedetailData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so code that builds one by hand needs an enclosing instance, as in
     * outer.new LifedetailData(); the int and boolean fields read 0 and false when never set.
     */
    public class LifedetailData {
        private String beforeDate;
        private String videoUrl;
        private String circlesBio;
        private String circlesIcon;
        private String circlesUsername;
        private String content;
        private int fansCount;
        private int id;
        private int type;
        /**
         * Stored and returned as the same reference, not a copy, so a list changed after
         * setImgUrls changes this record too; it may be null.
         */
        private List<ImgsBean> imgUrls;
        private int userId;
        private boolean volunteerStatus;

        public String getCirclesBio() {
            return circlesBio;
        }

        public void setCirclesBio(String circlesBio) {
            this.circlesBio = circlesBio;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public List<ImgsBean> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<ImgsBean> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isVolunteerStatus() {
            return volunteerStatus;
        }

        public void setVolunteerStatus(boolean volunteerStatus) {
            this.volunteerStatus = volunteerStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCirclesIcon() {
            return circlesIcon;
        }

        public void setCirclesIcon(String circlesIcon) {
            this.circlesIcon = circlesIcon;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public void setBeforeDate(String beforeDate) {
            this.beforeDate = beforeDate;
        }

        public String getCirclesUsername() {
            return circlesUsername;
        }

        public void setCirclesUsername(String circlesUsername) {
            this.circlesUsername = circlesUsername;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
