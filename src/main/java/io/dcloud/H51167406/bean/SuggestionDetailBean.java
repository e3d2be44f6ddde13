/*
 * Holds the detail of one submitted item in data: the sender's name and phone, the creation time,
 * a title and text, attached images and video, a department, the audit state and finish time, a
 * reply name and text, and several type strings. Every value is a String except the images list,
 * so dates, counts and flags are kept unparsed and callers must convert them. The nested ImageBean
 * holds a single image string.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class SuggestionDetailBean extends BaseBean {

    SuggestionDetaulData data;

    public SuggestionDetaulData getData() {
        return data;
    }

    public void setData(SuggestionDetaulData data) {
        this.data = data;
    }

    public class SuggestionDetaulData {
        /**
         * The field is named Id. setId assigns it without this because the parameter name id
         * differs in case.
         */
        private String Id;

        public String getVideoUrls() {
            return videoUrls;
        }

        public void setVideoUrls(String videoUrls) {
            this.videoUrls = videoUrls;
        }

        /**
         * videoUrls is a single String, not a list, and this class does not split or parse it.
         */
        private String videoUrls;

        public List<ImgsBean> getImages() {
            return images;
        }

        public void setImages(List<ImgsBean> images) {
            this.images = images;
        }

        /**
         * The elements are ImgsBean, a type declared elsewhere, not the ImageBean nested below.
         * The list is null until set.
         */
        private List<ImgsBean> images;
        /**
         * createTime and auditFinishTime are stored as raw strings, with no date parsing or format
         * check.
         */
        private String createTime;
        private String name;
        private String phone;

        public String getAuditType() {
            return auditType;
        }

        public void setAuditType(String auditType) {
            this.auditType = auditType;
        }

        /**
         * auditType, type and anonymityType are strings, so tests on them must compare string
         * values rather than numbers.
         */
        private String auditType;
        private String department;

        public String getRevertName() {
            return revertName;
        }

        public void setRevertName(String revertName) {
            this.revertName = revertName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * revertName and revertDetails are separate from name and details, and each pair has its
         * own accessors.
         */
        private String revertName;
        private String title;
        private String details;
        private String revertDetails;
        private String auditFinishTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String type;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        private String userId;

        public String getAnonymityType() {
            return anonymityType;
        }

        public void setAnonymityType(String anonymityType) {
            this.anonymityType = anonymityType;
        }

        private String anonymityType;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRevertDetails() {
            return revertDetails;
        }

        public void setRevertDetails(String revertDetails) {
            this.revertDetails = revertDetails;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getAuditFinishTime() {
            return auditFinishTime;
        }

        public void setAuditFinishTime(String auditFinishTime) {
            this.auditFinishTime = auditFinishTime;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(String evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        /**
         * evaluateNum is kept as a String and returned as stored, so arithmetic on it needs
         * parsing first.
         */
        private String evaluateNum;
    }

    public class ImageBean {
        String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
