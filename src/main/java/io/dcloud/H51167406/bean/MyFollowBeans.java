/*
 * Plain holder for one followable entry: identifiers, counts, image and URL strings, a tree
 * position, and a subscription id with its status. Each field has a getter and setter with no
 * logic.
 */
package io.dcloud.H51167406.bean;

/**
 *发现页和我的关注共同的实体
 */
public class MyFollowBeans {
    /**
     * Declares no constructor, so instances come from the implicit no-arg one; string fields start
     * null and int fields 0 until set.
     */
    private String number;

    private String nodeType;

    private String nodeSubType;

    /**
     * Counts are ints that default to 0, so an unset count and a real zero look the same.
     */
    private int fansNum;

    private String subscriptionId;

    private String largeImage;

    /**
     * nodeId and id are separate ints; setting one never changes the other.
     */
    private int nodeId;

    private int id;

    private String name;

    /**
     * The tree position is kept in two forms that are set independently: treeNumber as a string
     * and treeLevel as an int.
     */
    private String treeNumber;
    private String url;
    private int treeLevel;
    private String metaDescription;
    private int views;
    private int infoNum;
    private String webUrl;
    private String typeUrl;
    /**
     * Held as a String, not a boolean. The lowercase "id" in the name is as declared, unlike
     * subscriptionId.
     */
    private String subscriptionidStatus;
    private String source;

    /**
     * Each accessor pairs with one field and adds no checks, so null or empty strings pass
     * straight through.
     */
    public void setNodeType(String nodeType){
        this.nodeType = nodeType;
    }
    public String getNodeType(){
        return this.nodeType;
    }
    public void setNodeSubType(String nodeSubType){
        this.nodeSubType = nodeSubType;
    }
    public String getNodeSubType(){
        return this.nodeSubType;
    }
    public void setFansNum(int fansNum){
        this.fansNum = fansNum;
    }
    public int getFansNum(){
        return this.fansNum;
    }
    /**
     * infoNum's accessors sit next to fansNum's even though the field is declared further down.
     */
    public void setInfoNum(int infoNum){
        this.infoNum = infoNum;
    }
    public int getInfoNum(){
        return this.infoNum;
    }
    public void setSubscriptionId(String subscriptionId){
        this.subscriptionId = subscriptionId;
    }
    public String getSubscriptionId(){
        return this.subscriptionId;
    }
    public void setSubscriptionidStatus(String subscriptionidStatus){
        this.subscriptionidStatus = subscriptionidStatus;
    }
    public String getSubscriptionidStatus(){
        return this.subscriptionidStatus;
    }
    public void setLargeImage(String largeImage){
        this.largeImage = largeImage;
    }
    public String getLargeImage(){
        return this.largeImage;
    }
    public void setNodeId(int nodeId){
        this.nodeId = nodeId;
    }
    public int getNodeId(){
        return this.nodeId;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    /**
     * A String despite its name, so non-numeric text is stored as given.
     */
    public void setNumber(String number) {
        this.number = number;
    }
    public String getNumber() {
        return this.number;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }
    public void setTreeNumber(String treeNumber) {
        this.treeNumber = treeNumber;
    }
    public String getTreeNumber() {
        return this.treeNumber;
    }
    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }
    public int getTreeLevel() {
        return this.treeLevel;
    }
    public void setViews(int views) {
        this.views = views;
    }
    public int getViews() {
        return this.views;
    }
    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }
    public String getMetaDescription() {
        return this.metaDescription;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return this.url;
    }
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
    public String getWebUrl() {
        return this.webUrl;
    }
    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }
    public String getTypeUrl() {
        return this.typeUrl;
    }
    /**
     * Replaces any earlier value; nothing trims or merges it.
     */
    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return this.source;
    }
}
