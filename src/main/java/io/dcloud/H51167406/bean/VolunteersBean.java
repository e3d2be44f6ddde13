/*
 * Wraps one volunteer record in data with id, name, sex, phone, cardNum, address, organization,
 * educationGrade, workingConditions, politicsFace, serviceClass and auditStatus, all strings.
 * Three more fields, ConditionsValue, GradeValue and FaceValue, sit beside workingConditions,
 * educationGrade and politicsFace. Nothing in this class derives one field of a pair from the
 * other, so each must be set on its own. Values are only stored and returned.
 */
package io.dcloud.H51167406.bean;

public class VolunteersBean extends BaseBean {
    /**
     * Null until setData is called, so getData() must be checked before reading any field.
     */
    VolunteerData data;

    public VolunteerData getData() {
        return data;
    }

    public void setData(VolunteerData data) {
        this.data = data;
    }

    public class VolunteerData {
        private String id;
        private String address;
        private String politicsFace;
        private String organization;
        /**
         * cardNum and phone are strings, so leading zeros and formatting are kept exactly as set.
         */
        private String cardNum;
        private String sex;
        private String educationGrade;
        private String workingConditions;
        private String name;
        private String phone;
        /**
         * auditStatus is a plain string, and no allowed values are checked here.
         */
        private String auditStatus;
        private String serviceClass;

        /**
         * Assigns FaceValue without this because the parameter name faceValue differs in case.
         * setGradeValue and setConditionsValue do the same.
         */
        public void setFaceValue(String faceValue) {
            FaceValue = faceValue;
        }

        public String getFaceValue() {
            return FaceValue;
        }

        /**
         * Declared between accessors; like every field here, it reads null until its setter runs.
         */
        private String ConditionsValue;
        private String GradeValue;
        private String FaceValue;

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setWorkingConditions(String workingConditions) {
            this.workingConditions = workingConditions;
        }

        public String getWorkingConditions() {
            return workingConditions;
        }

        public void setServiceClass(String serviceClass) {
            this.serviceClass = serviceClass;
        }

        public String getServiceClass() {
            return serviceClass;
        }

        public void setGradeValue(String gradeValue) {
            GradeValue = gradeValue;
        }

        public String getGradeValue() {
            return GradeValue;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setEducationGrade(String educationGrade) {
            this.educationGrade = educationGrade;
        }

        public String getEducationGrade() {
            return educationGrade;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPoliticsFace(String politicsFace) {
            this.politicsFace = politicsFace;
        }

        public String getPoliticsFace() {
            return politicsFace;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getOrganization() {
            return organization;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setConditionsValue(String conditionsValue) {
            ConditionsValue = conditionsValue;
        }

        public String getConditionsValue() {
            return ConditionsValue;
        }
    }
}
