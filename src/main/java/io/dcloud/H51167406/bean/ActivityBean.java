/*
 * Holds one page of activity entries, made of a PageBean for the page and a list of ActivityData
 * items. Each item carries an activity's id, theme, status, short address, image URL, creation
 * time and two head counts, and all of these are reached through plain getters and setters.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class ActivityBean extends BaseBean {
    PageBean page;
    /**
     * The list is stored and returned by reference, so a caller that modifies the returned list
     * changes this bean's contents.
     */
    List<ActivityData> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ActivityData> getList() {
        return list;
    }

    public void setList(List<ActivityData> list) {
        this.list = list;
    }

    /**
     * ActivityData is a non-static inner class, so every instance is tied to an enclosing
     * ActivityBean and cannot be constructed on its own.
     */
    public class ActivityData{
        private  String status;
        private String activityUrl;
        private String createTime;
        /**
         * totalNum and applyNum are primitives, so they read 0 when never set, while the String
         * fields read null.
         */
        private int totalNum;
        private String theme;
        private String addressShort;

        private int id;
        private int  applyNum;

        public void setActivityUrl(String activityUrl) {
            this.activityUrl=activityUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime=createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum=totalNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTheme(String theme) {
            this.theme=theme;
        }

        public String getTheme() {
            return theme;
        }

        public void setAddressShort(String addressShort) {
            this.addressShort=addressShort;
        }

        public String getAddressShort() {
            return addressShort;
        }

        public void setId(int id) {
            this.id=id;
        }

        public int getId() {
            return id;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum=applyNum;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public void setStatus(String status) {
            this.status=status;
        }

        public String getStatus() {
            return status;
        }
    }
}
