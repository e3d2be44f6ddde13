/*
 * Holds one page of city life posts, each with an id, a title, a date text and a list of pictures,
 * next to the page state of the answer.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of city life posts (job offers and notices).
 */
public class CityLIfeBean extends BaseBean {
    private PageBean page;
    private List<CityLifeData> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<CityLifeData> getList() {
        return list;
    }

    public void setList(List<CityLifeData> list) {
        this.list = list;
    }

    public static class CityLifeData {
        private String id;
        private String title;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        private String beforeDate;
        /**
         * Uses the nested ImageBean, which holds only an address, not ImgsBean; null when the
         * field is absent, and may be empty when a post has no pictures.
         */
        private List<ImageBean> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public void setBeforeDate(String beforeDate) {
            this.beforeDate = beforeDate;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }
    }

    /**
     * Has no Parcelable or Serializable support, so these pictures cannot be passed in a Bundle as
     * they are.
     */
    public static class ImageBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
