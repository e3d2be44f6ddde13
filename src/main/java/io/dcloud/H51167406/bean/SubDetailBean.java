/*
 * Wraps the detail record of one node in data, with ids, names, a number, an image, link fields,
 * tree position, description, view, fan and info counts, type strings, and a subscription id with
 * its status. The getters and setters only store and return values. SubDetailData is a non-static
 * inner class, so plain Java code creates it through a SubDetailBean instance. Fields are declared
 * in several places between the accessors, not all at the top.
 */
package io.dcloud.H51167406.bean;

public class SubDetailBean extends BaseBean {
    SubDetailData data;

    public SubDetailData getData() {
        return data;
    }

    public void setData(SubDetailData data) {
        this.data = data;
    }

    public class SubDetailData {
        /**
         * id and nodeId are two separate ints with their own accessors. Neither is set from the
         * other, and both read 0 when unset.
         */
        private int id;
        private String name;
        private String number;
        private String largeImage;
        private String url;
        /**
         * url, webUrl and typeUrl are kept as plain strings; nothing here checks or builds them.
         */
        private String webUrl;
        private String typeUrl;
        private String source;
        /**
         * treeLevel is an int but treeNumber is a String, so the two need different handling when
         * compared.
         */
        private int treeLevel;
        private String treeNumber;
        private String metaDescription;
        /**
         * views, fansNum and infoNum are ints that read 0 when the field was never set.
         */
        private int views;
        /**
         * nodeType and nodeSubType are free strings, and no set of allowed values is enforced
         * here.
         */
        private String nodeType;

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setNodeSubType(String nodeSubType) {
            this.nodeSubType = nodeSubType;
        }

        public String getNodeSubType() {
            return nodeSubType;
        }

        /**
         * It is declared after its accessors, and field order here has no effect on behavior.
         */
        private String nodeSubType;

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setInfoNum(int infoNum) {
            this.infoNum = infoNum;
        }

        public int getInfoNum() {
            return infoNum;
        }

        private int fansNum;
        private int infoNum;

        public void setSubscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public void setSubscriptionidStatus(String subscriptionidStatus) {
            this.subscriptionidStatus = subscriptionidStatus;
        }

        public String getSubscriptionidStatus() {
            return subscriptionidStatus;
        }

        public void setLargeImage(String largeImage) {
            this.largeImage = largeImage;
        }

        public String getLargeImage() {
            return largeImage;
        }

        /**
         * subscriptionId and subscriptionidStatus are separate strings, so setting the id does not
         * change the status.
         */
        private String subscriptionId;
        private String subscriptionidStatus;

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public int getNodeId() {
            return nodeId;
        }

        private int nodeId;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setTreeNumber(String treeNumber) {
            this.treeNumber = treeNumber;
        }

        public String getTreeNumber() {
            return treeNumber;
        }

        public void setTreeLevel(int treeLevel) {
            this.treeLevel = treeLevel;
        }

        public int getTreeLevel() {
            return treeLevel;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getViews() {
            return views;
        }

        public void setMetaDescription(String metaDescription) {
            this.metaDescription = metaDescription;
        }

        public String getMetaDescription() {
            return metaDescription;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setTypeUrl(String typeUrl) {
            this.typeUrl = typeUrl;
        }

        public String getTypeUrl() {
            return typeUrl;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }

    }
}
