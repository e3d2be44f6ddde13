/*
 * Holds the user record under data, beside whatever BaseBean adds; the nested DataBean carries the
 * id, token, profile text and volunteer flag, each read and written through a plain getter and
 * setter.
 */
package io.dcloud.H51167406.bean;

/**
 * The signed-in user, as login and register answer it; UserUtil.saveUserInfo keeps it.
 */
public class UserBean extends BaseBean {
    /**
     * Null until set or filled from an answer, so callers of getData() must check it before
     * reading any user field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int, so an id that was never set reads as 0, not null.
         */
        private int userId;
        private String userToken;
        private String phone;
        private String realName;
        private String icon;
        private String gender;
        private String bio;
        private String comeFrom;
        /**
         * Kept as a String, not a flag, so any value given is passed through as is with no check.
         */
        private String approve;
        /**
         * A primitive boolean: when never set it is false, so "not a volunteer" and "not given"
         * look the same.
         */
        private boolean volunteerStatus;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getComeFrom() {
            return comeFrom;
        }

        public void setComeFrom(String comeFrom) {
            this.comeFrom = comeFrom;
        }

        public String getApprove() {
            return approve;
        }

        public void setApprove(String approve) {
            this.approve = approve;
        }

        public boolean isVolunteerStatus() {
            return volunteerStatus;
        }

        public void setVolunteerStatus(boolean volunteerStatus) {
            this.volunteerStatus = volunteerStatus;
        }
    }
}
