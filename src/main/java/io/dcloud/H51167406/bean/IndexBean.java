/*
 * Holds the home page payload under a single data field. IndexData groups thirteen lists, each
 * typed by the class of item it holds. NewBean covers the banners, notices, important and horizon
 * items, and ColumnBean.ColumnData covers services and both trabeculate groups. ImgsBean is used
 * for advertising, PKBean for platform PK, and SubBean for the prospective and villagesRay lists.
 * MediaBean.ListBean.VodDataBean is used for journalism and AdInfoBean.ListBean for ad videos.
 * Every list stays null until its setter runs, so each one must be checked separately.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class IndexBean extends BaseBean {

    /**
     * data starts null, so callers of getData must check it before reaching any list.
     */
    private IndexData data;

    public IndexData getData() {
        return data;
    }

    public void setData(IndexData data) {
        this.data = data;
    }

    /**
     * IndexData is a non-static inner class, so an instance exists only through an enclosing
     * IndexBean.
     */
    public class IndexData {

        private List<NewBean> bannerList;
        private List<NewBean> noticeList;
        private List<ColumnBean.ColumnData> serviceList;
        private List<NewBean> importantList;
        private List<NewBean> horizonList;
        private List<ImgsBean> advertisingList;
        private List<PKBean> platformPKList;
        private List<SubBean> prospectiveList;
        private List<SubBean> villagesRayList;
        private List<ColumnBean.ColumnData> trabeculateList;
        /**
         * The accessors for this field are named getTrabeculateList2 and setTrabeculateList2
         * rather than after the field, so a search for trabeculateTwoList finds only the field
         * itself.
         */
        private List<ColumnBean.ColumnData> trabeculateTwoList;

        /**
         * journalismList and adVideoList hold nested types from MediaBean and AdInfoBean, so
         * changes to those classes' inner types change what these lists carry.
         */
        private List<MediaBean.ListBean.VodDataBean> journalismList;
        private List<AdInfoBean.ListBean> adVideoList;

        public List<NewBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<NewBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<NewBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NewBean> noticeList) {
            this.noticeList = noticeList;
        }

        public List<ColumnBean.ColumnData> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<ColumnBean.ColumnData> serviceList) {
            this.serviceList = serviceList;
        }

        public List<NewBean> getImportantList() {
            return importantList;
        }

        public void setImportantList(List<NewBean> importantList) {
            this.importantList = importantList;
        }

        public List<ImgsBean> getAdvertisingList() {
            return advertisingList;
        }

        public void setAdvertisingList(List<ImgsBean> advertisingList) {
            this.advertisingList = advertisingList;
        }

        public List<SubBean> getProspectiveList() {
            return prospectiveList;
        }

        public void setProspectiveList(List<SubBean> prospectiveList) {
            this.prospectiveList = prospectiveList;
        }

        public List<MediaBean.ListBean.VodDataBean> getJournalismList() {
            return journalismList;
        }

        public void setJournalismList(List<MediaBean.ListBean.VodDataBean> journalismList) {
            this.journalismList = journalismList;
        }

        public List<SubBean> getVillagesRayList() {
            return villagesRayList;
        }

        public void setVillagesRayList(List<SubBean> villagesRayList) {
            this.villagesRayList = villagesRayList;
        }

        public List<PKBean> getPlatformPKList() {
            return platformPKList;
        }

        public void setPlatformPKList(List<PKBean> platformPKList) {
            this.platformPKList = platformPKList;
        }

        public List<ColumnBean.ColumnData> getTrabeculateList() {
            return trabeculateList;
        }

        public void setTrabeculateList(List<ColumnBean.ColumnData> trabeculateList) {
            this.trabeculateList = trabeculateList;
        }

        /**
         * Returns trabeculateTwoList, which is a different list from the one getTrabeculateList
         * returns even though both hold ColumnBean.ColumnData.
         */
        public List<ColumnBean.ColumnData> getTrabeculateList2() {
            return trabeculateTwoList;
        }

        public void setTrabeculateList2(List<ColumnBean.ColumnData> trabeculateList2) {
            this.trabeculateTwoList = trabeculateList2;
        }

        public List<NewBean> getHorizonList() {
            return horizonList;
        }

        public void setHorizonList(List<NewBean> horizonList) {
            this.horizonList = horizonList;
        }

        public List<AdInfoBean.ListBean> getAdVideoList() {
            return adVideoList;
        }

        public void setAdVideoList(List<AdInfoBean.ListBean> adVideoList) {
            this.adVideoList = adVideoList;
        }
    }

}
