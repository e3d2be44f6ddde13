/*
 * Holds a paged list of MyPushData entries next to a PageBean. Each entry carries user and item
 * ids, a type code, content, icon, bio and username strings, a fans count, and video and image URL
 * strings. It also has an audit status and a date split into year, month and day strings, plus a
 * beforeDate string. Every member is a plain getter and setter pair with no logic.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class MyPushBean extends BaseBean {

    /**
     * The unqualified PageBean resolves to this package's own top-level type. It is not
     * MoreMediaBean.PageBean, which only a qualified name or an import would reach.
     */
    private PageBean page;
    /**
     * Null until setList runs; the getter returns the stored list itself.
     */
    private List<MyPushData> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<MyPushData> getList() {
        return list;
    }

    public void setList(List<MyPushData> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so new MyPushData needs an enclosing MyPushBean. Ints default to 0
     * and strings to null.
     */
    public class MyPushData {

        private String circlesIcon;
        private String circlesBio;
        private int userId;
        private String circlesUsername;
        private int id;
        private int type;
        private String content;
        private int fansCount;
        private String videoUrl;
        /**
         * Stored as a single String; this class does no splitting or parsing of it.
         */
        private String imgUrls;
        private String auditStatus;
        /**
         * Year, month and day are separate strings with no validation, so any text, including an
         * empty string, is kept as given.
         */
        private String cyear;
        private String cmonth;
        private String cday;
        private String beforeDate;

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setCyear(String cyear) {
            this.cyear = cyear;
        }

        public String getCyear() {
            return cyear;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setCirclesIcon(String circlesIcon) {
            this.circlesIcon = circlesIcon;
        }

        public String getCirclesIcon() {
            return circlesIcon;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setBeforeDate(String beforeDate) {
            this.beforeDate = beforeDate;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public void setCirclesUsername(String circlesUsername) {
            this.circlesUsername = circlesUsername;
        }

        public String getCirclesUsername() {
            return circlesUsername;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setCirclesBio(String circlesBio) {
            this.circlesBio = circlesBio;
        }

        public String getCirclesBio() {
            return circlesBio;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setCday(String cday) {
            this.cday = cday;
        }

        public String getCday() {
            return cday;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        /**
         * id and userId are distinct ints; each setter touches only its own field.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCmonth(String cmonth) {
            this.cmonth = cmonth;
        }

        public String getCmonth() {
            return cmonth;
        }
    }
}
