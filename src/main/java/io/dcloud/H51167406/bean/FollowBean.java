/*
 * Flat record that combines four groups of data. The first is a followed node: id, name, icon,
 * type and subtype, description and subscription status. The second is one info item: id, title,
 * description, image, video and web URLs, type, push date, praise and comment counts, and liked
 * and viewed flags. The last two are a child node and a list of images. Every member is a plain
 * field with accessors and nothing is computed or cross-checked, so which groups are filled
 * depends wholly on the code that populates the object.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class FollowBean {
    /**
     * Ids and counts are primitive ints, so an unset value reads 0 rather than null.
     */
    private int nodeId;
    private String nodeName;
    private String nodeSmallImage;
    private String nodeSubType;
    private String nodeType;
    private String infoPushDate;
    /**
     * The subscription status is kept as a String, not a boolean, and is returned exactly as
     * stored.
     */
    private String nodeSubscriptionidStatus;
    private String nodeDescription;

    private int infoId;
    private String infoTitle;
    private String infoDescription;
    private String infoSmallImage;
    private String infoVideoUrl;

    private String infoWebUrl;

    /**
     * infoType is an int code that this class stores without interpreting it.
     */
    private int infoType;

    /**
     * Both flags have two readers. getInfoPraiseBool and isInfoPraiseBool return the same field,
     * as do getInfoLookInfo and isInfoLookInfo, so one call to the setter is seen through either
     * name.
     */
    private boolean infoPraiseBool;
    private boolean infoLookInfo;

    private int infoPraiseNum;
    private int infoCommentNum;

    /**
     * Unlike nodeId, the child node id is a String, so comparing it with nodeId needs a conversion
     * first.
     */
    private String nodeChildrenId;
    private String nodeChildrenName;
    private String nodeChildrenSmallImage;
    /**
     * nodeInfoIdNum is stored as given and is not derived from, or checked against, any list in
     * this object.
     */
    private int nodeInfoIdNum;

    /**
     * The image list is kept by reference: getImages returns the same list that was passed to
     * setImages, so changes made through either side are visible to the other. It stays null until
     * set.
     */
    private List<ImgsBean> images;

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

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoId() {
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

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoPraiseBool(boolean infoPraiseBool) {
        this.infoPraiseBool = infoPraiseBool;
    }

    public boolean getInfoPraiseBool() {
        return infoPraiseBool;
    }

    public void setInfoLookInfo(boolean infoLookInfo) {
        this.infoLookInfo = infoLookInfo;
    }

    public boolean getInfoLookInfo() {
        return infoLookInfo;
    }

    public void setInfoPraiseNum(int infoPraiseNum) {
        this.infoPraiseNum = infoPraiseNum;
    }

    public int getInfoPraiseNum() {
        return infoPraiseNum;
    }

    public void setInfoCommentNum(int infoCommentNum) {
        this.infoCommentNum = infoCommentNum;
    }

    public int getInfoCommentNum() {
        return infoCommentNum;
    }

    public void setNodeChildrenId(String nodeChildrenId) {
        this.nodeChildrenId = nodeChildrenId;
    }

    public String getNodeChildrenId() {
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

    public void setNodeInfoIdNum(int nodeInfoIdNum) {
        this.nodeInfoIdNum = nodeInfoIdNum;
    }

    public int getNodeInfoIdNum() {
        return nodeInfoIdNum;
    }

    public boolean isInfoPraiseBool() {
        return infoPraiseBool;
    }

    public boolean isInfoLookInfo() {
        return infoLookInfo;
    }

    public List<ImgsBean> getImages() {
        return images;
    }

    public void setImages(List<ImgsBean> images) {
        this.images = images;
    }
}
