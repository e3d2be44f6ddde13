/*
 * Holds the detailed record of one activity under a single data field. The record includes the
 * full content, address and short address, contact person and phone, organizer, sign-up method,
 * start, stop and creation times, type and status, plus three counts. The nested class only stores
 * values and applies no checks between them; getData returns null until setData has run.
 */
package io.dcloud.H51167406.bean;

public class ActivityDetailsBean extends BaseBean {

    /**
     * This is the only member beyond what BaseBean supplies. It starts null, so callers must check
     * it before reading any detail field.
     */
    private ActivityDetailsData data;



    public ActivityDetailsData getData() {
        return data;
    }

    public void setData(ActivityDetailsData data) {
        this.data = data;
    }

    /**
     * ActivityDetailsData is a non-static inner class, so each instance needs an enclosing
     * ActivityDetailsBean and is created through that outer object rather than on its own.
     */
    public class ActivityDetailsData {
        private String status;

        private String address;
        private String activityContent;
        /**
         * applyNum, totalNum and hireNum are ints that default to 0 when never set, which a reader
         * cannot tell apart from an explicit zero.
         */
        private int applyNum;
        private String activityUrl;
        /**
         * The field and its accessors share the spelling contactPersion, so any code keyed on
         * these names must use it exactly as written.
         */
        private String contactPersion;
        private String applyWay;
        private String createTime;
        private int totalNum;
        private String phone;
        private String organization;
        private int hireNum;
        private String theme;
        /**
         * startTime, stopTime and createTime are held as raw strings. No parsing or ordering check
         * happens here, so a stopTime earlier than startTime is stored unchanged.
         */
        private String startTime;
        private String stopTime;
        private String addressShort;
        private int id;
        private String activityType;

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setActivityContent(String activityContent) {
            this.activityContent = activityContent;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setContactPersion(String contactPersion) {
            this.contactPersion = contactPersion;
        }

        public String getContactPersion() {
            return contactPersion;
        }

        public void setApplyWay(String applyWay) {
            this.applyWay = applyWay;
        }

        public String getApplyWay() {
            return applyWay;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getOrganization() {
            return organization;
        }

        public void setHireNum(int hireNum) {
            this.hireNum = hireNum;
        }

        public int getHireNum() {
            return hireNum;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getTheme() {
            return theme;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setAddressShort(String addressShort) {
            this.addressShort = addressShort;
        }

        public String getAddressShort() {
            return addressShort;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setStatus(String status) {
            this.status=status;
        }

        public String getStatus() {
            return status;
        }
    }
}
