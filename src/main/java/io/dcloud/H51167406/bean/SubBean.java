/*
 * Describes one node with its id, names, images, type fields, description, photo and fan totals,
 * and two status strings. The only constructor takes name, small image and type. Every other field
 * is filled through setters and reads null or 0 until then.
 */
package io.dcloud.H51167406.bean;

public class SubBean {
    private int nodeId;
    private String nodeName;
    private String nodeSmallImage;
    private String nodeLargeImage;
    private String nodeNumber;
    private String nodeSubType;
    private String nodeType;
    /**
     * nodeSubscriptionidStatus and subscriptionidStatus are separate fields with their own
     * accessors, so setting one leaves the other unchanged.
     */
    private String nodeSubscriptionidStatus;
    /**
     * name is distinct from nodeName. The constructor fills nodeName, so name stays null until
     * setName is called.
     */
    private String name;
    private String url;
    private String nodeDescription;
    private int nodePhotoTotal;
    /**
     * nodePhotoTotal and nodeFansTotal are ints and read 0 when never set, which looks the same as
     * a real zero.
     */
    private int nodeFansTotal;
    private String subscriptionidStatus;

    /**
     * There is no no-argument constructor, so a SubBean can only be built with these three values.
     * The name argument goes to nodeName, not to the name field.
     */
    public SubBean(String name, String nodeSmallImage, String nodeType) {
        this.nodeName = name;
        this.nodeSmallImage = nodeSmallImage;
        this.nodeType = nodeType;
    }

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

    public void setNodeLargeImage(String nodeLargeImage) {
        this.nodeLargeImage = nodeLargeImage;
    }

    public String getNodeLargeImage() {
        return nodeLargeImage;
    }

    public void setNodeNumber(String nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public String getNodeNumber() {
        return nodeNumber;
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

    public void setNodePhotoTotal(int nodePhotoTotal) {
        this.nodePhotoTotal = nodePhotoTotal;
    }

    public int getNodePhotoTotal() {
        return nodePhotoTotal;
    }

    public void setNodeFansTotal(int nodeFansTotal) {
        this.nodeFansTotal = nodeFansTotal;
    }

    public int getNodeFansTotal() {
        return nodeFansTotal;
    }

    public String getSubscriptionidStatus() {
        return subscriptionidStatus;
    }

    public void setSubscriptionidStatus(String subscriptionidStatus) {
        this.subscriptionidStatus = subscriptionidStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
