/*
 * Holds one page of feed entries: a list of YXImagesData items plus a PageBean for the page. Each
 * item mixes node fields, info fields such as title, addresses, push date and praise and comment
 * figures, child node fields, and a list of image strings with an int count. All members are
 * stored values with accessors, and none is derived from another, so related fields such as the
 * praise flag and praise number must be kept in step by whoever sets them.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class YXImagesBean extends BaseBean {
    /**
     * Null until setList is called, so callers must check before iterating.
     */
    private List<YXImagesData> list;
    /**
     * The page object is independent of the list; nothing here ties it to the list's contents.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<YXImagesData> getList() {
        return list;
    }

    public void setList(List<YXImagesData> list) {
        this.list = list;
    }

    /**
     * Inner non-static class, so instances need an enclosing YXImagesBean, as in bean.new
     * YXImagesData(), and each keeps a reference to it.
     */
    public class YXImagesData {

        /**
         * nodeId and nodeChildrenId are ints that read 0 when unset, while infoId is a String, so
         * comparing ids across the two kinds needs conversion.
         */
        private int nodeId;
        private String nodeName;
        private String nodeSmallImage;
        private String infoPushDate;
        private String nodeSubscriptionidStatus;

        private String nodeSubType;
        private String nodeType;
        private String nodeDescription;
        private String infoId;
        private String infoTitle;
        private String infoDescription;
        private String infoSmallImage;
        private String infoVideoUrl;
        private String infoWebUrl;
        private String infoType;
        /**
         * infoPraiseBool is a String, not a boolean, so testing it means comparing text;
         * infoLookInfo beside it is a real boolean that defaults to false.
         */
        private String infoPraiseBool;
        private boolean infoLookInfo;
        /**
         * Praise and comment numbers are strings, so incrementing one means parsing, adding and
         * converting back, e.g. "12" becomes "13".
         */
        private String infoPraiseNum;
        private String infoCommentNum;
        private int nodeChildrenId;
        private String nodeChildrenName;
        private String nodeChildrenSmallImage;

        /**
         * Null until set; a separate list of image strings, not derived from nodeSmallImage or
         * infoSmallImage.
         */
        private List<String> nodeInfoSmallImages;
        /**
         * An int that defaults to 0; nothing here ties it to the size of nodeInfoSmallImages.
         */
        private int nodeInfoIdNum;

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public int getNodeId() {
            return nodeId;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeSmallImage(String nodeSmallImage) {
            this.nodeSmallImage = nodeSmallImage;
        }

        public String getNodeSmallImage() {
            return nodeSmallImage;
        }

        public void setNodeSubType(String nodeSubType) {
            this.nodeSubType = nodeSubType;
        }

        public String getNodeSubType() {
            return nodeSubType;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setInfoPushDate(String infoPushDate) {
            this.infoPushDate = infoPushDate;
        }

        public String getInfoPushDate() {
            return infoPushDate;
        }

        public void setNodeSubscriptionidStatus(String nodeSubscriptionidStatus) {
            this.nodeSubscriptionidStatus = nodeSubscriptionidStatus;
        }

        public String getNodeSubscriptionidStatus() {
            return nodeSubscriptionidStatus;
        }

        public void setNodeDescription(String nodeDescription) {
            this.nodeDescription = nodeDescription;
        }

        public String getNodeDescription() {
            return nodeDescription;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getInfoId() {
            return infoId;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoDescription(String infoDescription) {
            this.infoDescription = infoDescription;
        }

        public String getInfoDescription() {
            return infoDescription;
        }

        public void setInfoSmallImage(String infoSmallImage) {
            this.infoSmallImage = infoSmallImage;
        }

        public String getInfoSmallImage() {
            return infoSmallImage;
        }

        public void setInfoVideoUrl(String infoVideoUrl) {
            this.infoVideoUrl = infoVideoUrl;
        }

        public String getInfoVideoUrl() {
            return infoVideoUrl;
        }

        public void setInfoWebUrl(String infoWebUrl) {
            this.infoWebUrl = infoWebUrl;
        }

        public String getInfoWebUrl() {
            return infoWebUrl;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoPraiseBool(String infoPraiseBool) {
            this.infoPraiseBool = infoPraiseBool;
        }

        public String getInfoPraiseBool() {
            return infoPraiseBool;
        }

        public void setInfoLookInfo(boolean infoLookInfo) {
            this.infoLookInfo = infoLookInfo;
        }

        /**
         * Named getInfoLookInfo rather than isInfoLookInfo, so callers and any name-based lookup
         * must use this exact name.
         */
        public boolean getInfoLookInfo() {
            return infoLookInfo;
        }

        public void setInfoPraiseNum(String infoPraiseNum) {
            this.infoPraiseNum = infoPraiseNum;
        }

        public String getInfoPraiseNum() {
            return infoPraiseNum;
        }

        public void setInfoCommentNum(String infoCommentNum) {
            this.infoCommentNum = infoCommentNum;
        }

        public String getInfoCommentNum() {
            return infoCommentNum;
        }

        public void setNodeChildrenId(int nodeChildrenId) {
            this.nodeChildrenId = nodeChildrenId;
        }

        public int getNodeChildrenId() {
            return nodeChildrenId;
        }

        public void setNodeChildrenName(String nodeChildrenName) {
            this.nodeChildrenName = nodeChildrenName;
        }

        public String getNodeChildrenName() {
            return nodeChildrenName;
        }

        public void setNodeChildrenSmallImage(String nodeChildrenSmallImage) {
            this.nodeChildrenSmallImage = nodeChildrenSmallImage;
        }

        public String getNodeChildrenSmallImage() {
            return nodeChildrenSmallImage;
        }

        /**
         * These accessors for nodeInfoSmallImages have a lowercase n after set and get, unlike the
         * others, so callers must use these exact names.
         */
        public void setnodeInfoSmallImages(List<String> nodeInfoSmallImages) {
            this.nodeInfoSmallImages = nodeInfoSmallImages;
        }

        public List<String> getnodeInfoSmallImages() {
            return nodeInfoSmallImages;
        }

        public void setNodeInfoIdNum(int nodeInfoIdNum) {
            this.nodeInfoIdNum = nodeInfoIdNum;
        }

        public int getNodeInfoIdNum() {
            return nodeInfoIdNum;
        }
    }


}
