/*
 * Wraps the detail of one news item in a single data object. NewsData repeats most NewBean fields
 * (ids, title, source, date, thumbnail, video address, status, views and images) and adds text,
 * the body. It has no p0, tags, description or webUrl field.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Detail of one news item: text is the HTML body, images the pictures of an image set.
 */
public class NewsDetail extends BaseBean {
    /**
     * getData returns null when no data object was set, and reading a field through it then throws
     * a NullPointerException.
     */
    private NewsData data;

    public NewsData getData() {
        return data;
    }

    public void setData(NewsData data) {
        this.data = data;
    }

    public static class NewsData {
        private int id;
        private int nodeId;
        private String title;
        /**
         * The whole body is held as one String, which this class neither checks nor alters.
         */
        private String text;
        private String source;
        private String publishDate;
        private String smallImage;
        private String videoUrl;
        private String status;
        /**
         * The view count is an int and is 0 when unset.
         */
        private int views;
        /**
         * The list stored by setImages is returned unchanged and uncopied by getImages.
         */
        private List<ImgsBean> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNodeId() {
            return nodeId;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public List<ImgsBean> getImages() {
            return images;
        }

        public void setImages(List<ImgsBean> images) {
            this.images = images;
        }
    }
}
