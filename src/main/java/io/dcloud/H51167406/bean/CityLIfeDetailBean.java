/*
 * Holds the full text of one post (title, day, content, a phone number and its images) inside the
 * common envelope.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Detail of one city life post.
 */
public class CityLIfeDetailBean extends BaseBean {
    /**
     * Null when the answer has no data object; DataBean itself is not Serializable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String day;
        private String content;
        private String phone;
        /**
         * Reuses ImgsBean, which is Parcelable, so these images can be handed to another screen as
         * Parcelables, unlike the list entries' ImageBean.
         */
        private List<ImgsBean> images;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<ImgsBean> getImages() {
            return images;
        }

        public void setImages(List<ImgsBean> images) {
            this.images = images;
        }
    }
}
