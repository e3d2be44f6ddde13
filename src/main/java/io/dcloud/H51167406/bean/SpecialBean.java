package io.dcloud.H51167406.bean;

/**
 * Topics (special columns); SpecialData is one topic as the home topic carousel shows it.
 */
public class SpecialBean extends BaseBean {

    public static class SpecialData {
        private String title;
        private String smallImage;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }
    }
}
