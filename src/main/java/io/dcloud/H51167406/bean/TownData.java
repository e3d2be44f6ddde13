/*
 * Holds one page of township news alongside the shared PageBean total. Each TownBean is one feed
 * item with its id, kind code p0, title, summary, thumbnail, web address, date and images. It also
 * carries the column the item came from (nodeId, nodeName, nodeImage, nodeType) and that column's
 * follow status. Finally it holds the item's like flag, like count, comment count and a lookInfo
 * flag. The class only stores these values and adds no logic.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged feed of township news, with each item's column (node) and the user's like and follow state.
 */
public class TownData extends BaseBean {
    private PageBean page;
    private List<TownBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<TownBean> getList() {
        return list;
    }

    public void setList(List<TownBean> list) {
        this.list = list;
    }

    public static class TownBean {
        private int id;
        /**
         * An int kind code like NewBean.p0; it is 0 when unset, which matches no kind.
         */
        private int p0;
        private String title;
        private String description;
        private String smallImage;
        private String webUrl;
        private String publishDate;
        /**
         * getImages returns the same list that setImages stored, not a copy.
         */
        private List<ImgsBean> images;
        /**
         * nodeId identifies the column as an int, while nodeName, nodeImage and nodeType describe
         * that column as Strings.
         */
        private int nodeId;
        private String nodeName;
        private String nodeImage;
        private String nodeType;
        /**
         * Held as a String, not a boolean, so the follow state is read by comparing its text; the
         * values it can take are not listed here.
         */
        private String subscriptionidStatus;
        /**
         * praiseBool is read through getPraiseBool rather than the is-form, and praiseNum is
         * stored apart from it, so changing one through its setter leaves the other as it was.
         */
        private boolean praiseBool;
        private int praiseNum;
        /**
         * The comment count is an int and is 0 when unset.
         */
        private int commentNum;
        /**
         * Here the flag is read through getLookInfo, while NewBean names the getter for its
         * lookInfo flag isLookInfo.
         */
        private boolean lookInfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getP0() {
            return p0;
        }

        public void setP0(int p0) {
            this.p0 = p0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public List<ImgsBean> getImages() {
            return images;
        }

        public void setImages(List<ImgsBean> images) {
            this.images = images;
        }

        public int getNodeId() {
            return nodeId;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getNodeImage() {
            return nodeImage;
        }

        public void setNodeImage(String nodeImage) {
            this.nodeImage = nodeImage;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public String getSubscriptionidStatus() {
            return subscriptionidStatus;
        }

        public void setSubscriptionidStatus(String subscriptionidStatus) {
            this.subscriptionidStatus = subscriptionidStatus;
        }

        public boolean getPraiseBool() {
            return praiseBool;
        }

        public void setPraiseBool(boolean praiseBool) {
            this.praiseBool = praiseBool;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public boolean getLookInfo() {
            return lookInfo;
        }

        public void setLookInfo(boolean lookInfo) {
            this.lookInfo = lookInfo;
        }
    }
}
