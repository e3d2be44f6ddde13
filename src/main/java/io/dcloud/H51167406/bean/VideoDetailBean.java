/*
 * Wraps the detail of one case in data: an int caseId, plus a title, subtitle, picture, video
 * address and name, text and publish time, all strings. The accessors only store and return
 * values. Data is a non-static inner class, so plain Java code creates it through a
 * VideoDetailBean instance, and anything unset reads null or 0.
 */
package io.dcloud.H51167406.bean;

public class VideoDetailBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * caseId is an int and reads 0 when never set.
         */
        private int caseId;

        public int getCaseId() {
            return caseId;
        }

        public void setCaseId(int caseId) {
            this.caseId = caseId;
        }

        public String getCaseTitle() {
            return caseTitle;
        }

        public void setCaseTitle(String caseTitle) {
            this.caseTitle = caseTitle;
        }

        public String getCaseSubtitle() {
            return caseSubtitle;
        }

        public void setCaseSubtitle(String caseSubtitle) {
            this.caseSubtitle = caseSubtitle;
        }

        public String getCasePic() {
            return casePic;
        }

        public void setCasePic(String casePic) {
            this.casePic = casePic;
        }

        public String getCaseVideoUrl() {
            return caseVideoUrl;
        }

        public void setCaseVideoUrl(String caseVideoUrl) {
            this.caseVideoUrl = caseVideoUrl;
        }

        public String getCaseVideoName() {
            return caseVideoName;
        }

        public void setCaseVideoName(String caseVideoName) {
            this.caseVideoName = caseVideoName;
        }

        public String getCaseText() {
            return caseText;
        }

        public void setCaseText(String caseText) {
            this.caseText = caseText;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        /**
         * These fields are declared after the accessors that use them. Java allows this, so moving
         * them has no effect.
         */
        private String caseTitle;
        private String caseSubtitle;
        private String casePic;
        private String caseVideoUrl;
        private String caseVideoName;
        private String caseText;
        /**
         * publishTime is kept as a raw string, and no date parsing happens here.
         */
        private String publishTime;
    }


}
