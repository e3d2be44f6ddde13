/*
 * Models a list of media sections, each a ListBean with a name, a type id and lists of
 * LiveDataBean, VodDataBean, PaperDataBean, channelBean and NewBean items. MediaBean, ListBean,
 * PaperDataBean, VodDataBean and channelBean implement Android's Parcelable and are rebuilt
 * through their static CREATOR objects, while LiveDataBean is a plain class. Each Parcel
 * constructor must read fields in exactly the order its writeToParcel writes them. Nested lists go
 * out with writeTypedList and come back with createTypedArrayList, using the element type's
 * CREATOR. Gson's SerializedName maps the JSON key code onto PaperDataBean.codeX.
 */
package io.dcloud.H51167406.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaBean extends BaseBean implements Parcelable {

    /**
     * List of sections; the setter stores the given reference, so later edits to that list are
     * seen here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Public static CREATOR that Parcelable requires, through which a Parcel reader rebuilds a
     * MediaBean.
     */
    public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
        // Hands the whole Parcel to the protected constructor, which must consume exactly what
        // writeToParcel produced so that later reads from the same Parcel stay aligned.
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        // Lets Parcel allocate a MediaBean array of the requested size, with every slot null,
        // before filling it.
        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    protected MediaBean(Parcel parcel) {

    }

    /**
     * Returns 0 because no member is a file descriptor that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * One media section. Only name, typeId, vodData and paperData are carried through a Parcel, in
     * that order. The other lists are not part of the Parcel layout and read null after a round
     * trip.
     */
    public static class ListBean implements Parcelable {
        /**
         * Public no-arg constructor that leaves every field null; it is for code that builds
         * sections directly rather than from a Parcel.
         */
        public ListBean() {}
        private String name;
        private String typeId;
        /**
         * LiveDataBean does not implement Parcelable, so writeTypedList could not carry this list.
         */
        private List<LiveDataBean> liveData;
        private List<VodDataBean> vodData;
        private List<PaperDataBean> paperData;
        private List<channelBean> channelList;
        private List<VodDataBean> vodData2;
        /**
         * NewBean list, reachable by getter and setter but not written to or read from the Parcel.
         */
        private List<NewBean> newsData;

        public List<NewBean> getNewsData() {
            return newsData;
        }

        public void setNewsData(List<NewBean> newsData) {
            this.newsData = newsData;
        }

        /**
         * Public static CREATOR that Parcelable requires; a reader such as
         * createTypedArrayList(ListBean.CREATOR) calls createFromParcel once per element.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Reads two strings, then the vodData list, then the paperData list, matching
         * writeToParcel. Swapping the two list reads would try to build PaperDataBean items from
         * VodDataBean bytes and misalign every later read.
         */
        protected ListBean(Parcel parcel) {
            name = parcel.readString();
            typeId = parcel.readString();
            // A list written as null, which writeTypedList records as length -1, comes back null
            // here rather than empty.
            vodData = parcel.createTypedArrayList(VodDataBean.CREATOR);
            paperData = parcel.createTypedArrayList(PaperDataBean.CREATOR);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public List<LiveDataBean> getLiveData() {
            return liveData;
        }

        public void setLiveData(List<LiveDataBean> liveData) {
            this.liveData = liveData;
        }

        public List<VodDataBean> getVodData() {
            return vodData;
        }

        public void setVodData(List<VodDataBean> vodData) {
            this.vodData = vodData;
        }

        public List<PaperDataBean> getPaperData() {
            return paperData;
        }

        public void setPaperData(List<PaperDataBean> paperData) {
            this.paperData = paperData;
        }

        public List<channelBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<channelBean> channelList) {
            this.channelList = channelList;
        }

        public List<VodDataBean> getVodData2() {
            return vodData2;
        }

        public void setVodData2(List<VodDataBean> vodData2) {
            this.vodData2 = vodData2;
        }

        /**
         * Writes in the same order the Parcel constructor reads. A field added here must be read
         * at the same position there, or every later field is decoded from the wrong bytes.
         * writeTypedList records the list length and then calls each element's writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(typeId);
            parcel.writeTypedList(vodData);
            parcel.writeTypedList(paperData);

        }

        /**
         * Returns 0: no member holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Show and channel record with the same fields as channelBean plus channelCat and a
         * channelList. Unlike channelBean it does not implement Parcelable and has only the
         * implicit no-arg constructor.
         */
        public static class LiveDataBean {

            private int channelId;
            private String showId;
            private String channelName;
            private String channelIcon;
            private String channelLiveUrl;
            private String channelVodUrl;
            private String showName;
            private String showPic;
            private String showStarttime;
            private String showEndtime;
            /**
             * Accessors follow the field name as getIsNow and setIsNow rather than the isNow()
             * boolean style.
             */
            private boolean isNow;
            private String screenShotPic;
            private String channelCat;
            /**
             * Declared as ArrayList rather than List, so setChannelList accepts only ArrayList
             * instances.
             */
            private ArrayList<channelBean> channelList;

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public int getChannelId() {
                return channelId;
            }

            public void setShowId(String showId) {
                this.showId = showId;
            }

            public String getShowId() {
                return showId;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelIcon(String channelIcon) {
                this.channelIcon = channelIcon;
            }

            public String getChannelIcon() {
                return channelIcon;
            }

            public void setChannelLiveUrl(String channelLiveUrl) {
                this.channelLiveUrl = channelLiveUrl;
            }

            public String getChannelLiveUrl() {
                return channelLiveUrl;
            }

            public void setChannelVodUrl(String channelVodUrl) {
                this.channelVodUrl = channelVodUrl;
            }

            public String getChannelVodUrl() {
                return channelVodUrl;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowPic(String showPic) {
                this.showPic = showPic;
            }

            public String getShowPic() {
                return showPic;
            }

            public void setShowStarttime(String showStarttime) {
                this.showStarttime = showStarttime;
            }

            public String getShowStarttime() {
                return showStarttime;
            }

            public void setShowEndtime(String showEndtime) {
                this.showEndtime = showEndtime;
            }

            public String getShowEndtime() {
                return showEndtime;
            }

            public void setIsNow(boolean isNow) {
                this.isNow = isNow;
            }

            public boolean getIsNow() {
                return isNow;
            }

            public void setScreenShotPic(String screenShotPic) {
                this.screenShotPic = screenShotPic;
            }

            public String getScreenShotPic() {
                return screenShotPic;
            }

            public String getChannelCat() {
                return channelCat;
            }

            public void setChannelCat(String channelCat) {
                this.channelCat = channelCat;
            }

            public ArrayList<channelBean> getChannelList() {
                return channelList;
            }

            public void setChannelList(ArrayList<channelBean> channelList) {
                this.channelList = channelList;
            }
        }


        /**
         * Paper item with id, name, video, cover and code strings. Its only declared constructor
         * reads a Parcel, so there is no no-arg constructor to call with new.
         */
        public static class PaperDataBean implements Parcelable {

            private String id;
            private String name;
            private String video;
            private String cover;
            /**
             * Gson reads and writes this field under the JSON key code while the Java name stays
             * codeX. Renaming the field leaves the key unchanged; changing the annotation changes
             * it.
             */
            @SerializedName("code")
            private String codeX;

            /**
             * Reads five strings in the order id, name, video, cover, code, the same order
             * writeToParcel writes them; a string written as null reads back null.
             */
            protected PaperDataBean(Parcel parcel) {
                id = parcel.readString();
                name = parcel.readString();
                video = parcel.readString();
                cover = parcel.readString();
                codeX = parcel.readString();
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * CREATOR that ListBean's createTypedArrayList(PaperDataBean.CREATOR) uses to build
             * each paperData element.
             */
            public static final Parcelable.Creator<PaperDataBean> CREATOR = new Parcelable.Creator<PaperDataBean>() {
                @Override
                public PaperDataBean createFromParcel(Parcel source) {
                    return new PaperDataBean(source);
                }

                @Override
                public PaperDataBean[] newArray(int size) {
                    return new PaperDataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the five strings in the constructor's read order; a new field must be
             * appended at the same position in both places.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(id);
                parcel.writeString(name);
                parcel.writeString(video);
                parcel.writeString(cover);
                parcel.writeString(codeX);
            }
        }


        /**
         * On-demand video item holding scalars, strings, two CaseInfoListBean lists and an
         * isPlaying flag. All of these fields cross a Parcel, the flag included.
         */
        public static class VodDataBean implements Parcelable {

            private int subjectId;
            private String vodTitle;
            private String vodSubtitle;
            private int vodType;
            private String vodSource;
            private String vodPic;
            private String musicData;
            private ArrayList<CaseInfoListBean> caseInfoList;
            private ArrayList<CaseInfoListBean> caseList;
            private String vodIntro;

            /**
             * isPlaying is also a public field, so code can change it directly without going
             * through setPlaying.
             */
            public boolean isPlaying() {
                return isPlaying;
            }

            public void setPlaying(boolean playing) {
                isPlaying = playing;
            }

            public boolean isPlaying;

            /**
             * Read order is subjectId (int), vodTitle, vodSubtitle, vodType (int), vodSource,
             * vodPic, musicData, vodIntro, caseInfoList, caseList, isPlaying (byte). vodIntro
             * comes after musicData here even though it is declared last, and writeToParcel uses
             * the same sequence.
             */
            protected VodDataBean(Parcel parcel) {
                subjectId = parcel.readInt();
                vodTitle = parcel.readString();
                vodSubtitle = parcel.readString();
                vodType = parcel.readInt();
                vodSource = parcel.readString();
                vodPic = parcel.readString();
                musicData = parcel.readString();
                vodIntro = parcel.readString();
                // Both lists share CaseInfoListBean.CREATOR, so swapping these two reads would
                // raise no error but would silently swap the lists' contents.
                caseInfoList = parcel.createTypedArrayList(CaseInfoListBean.CREATOR);
                caseList = parcel.createTypedArrayList(CaseInfoListBean.CREATOR);
                // The flag travels as one byte, and any nonzero byte reads back true.
                isPlaying = parcel.readByte() != 0;
            }

            public String getMusicData() {
                return musicData;
            }

            public void setMusicData(String musicData) {
                this.musicData = musicData;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getVodTitle() {
                return vodTitle;
            }

            public void setVodTitle(String vodTitle) {
                this.vodTitle = vodTitle;
            }

            public String getVodSubtitle() {
                return vodSubtitle;
            }

            public void setVodSubtitle(String vodSubtitle) {
                this.vodSubtitle = vodSubtitle;
            }

            public int getVodType() {
                return vodType;
            }

            public void setVodType(int vodType) {
                this.vodType = vodType;
            }

            public String getVodSource() {
                return vodSource;
            }

            public void setVodSource(String vodSource) {
                this.vodSource = vodSource;
            }

            public String getVodPic() {
                return vodPic;
            }

            public void setVodPic(String vodPic) {
                this.vodPic = vodPic;
            }

            public ArrayList<CaseInfoListBean> getCaseInfoList() {
                return caseInfoList;
            }

            public void setCaseInfoList(ArrayList<CaseInfoListBean> caseInfoList) {
                this.caseInfoList = caseInfoList;
            }

            public ArrayList<CaseInfoListBean> getCaseList() {
                return caseList;
            }

            public void setCaseList(ArrayList<CaseInfoListBean> caseList) {
                this.caseList = caseList;
            }

            public String getVodIntro() {
                return vodIntro;
            }

            public void setVodIntro(String vodIntro) {
                this.vodIntro = vodIntro;
            }

            /**
             * CREATOR that ListBean uses to rebuild each vodData element from the Parcel.
             */
            public static final Parcelable.Creator<VodDataBean> CREATOR = new Parcelable.Creator<VodDataBean>() {
                @Override
                public VodDataBean createFromParcel(Parcel source) {
                    return new VodDataBean(source);
                }

                @Override
                public VodDataBean[] newArray(int size) {
                    return new VodDataBean[size];
                }
            };

            /**
             * Mirror of the constructor's read sequence. Ints go through writeInt and the flag
             * through writeByte, so the reader must use readInt and readByte at the same
             * positions.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(subjectId);
                parcel.writeString(vodTitle);
                parcel.writeString(vodSubtitle);
                parcel.writeInt(vodType);
                parcel.writeString(vodSource);
                parcel.writeString(vodPic);
                parcel.writeString(musicData);
                parcel.writeString(vodIntro);
                parcel.writeTypedList(caseInfoList);
                parcel.writeTypedList(caseList);
                // Encodes isPlaying as 1 or 0 for the readByte() != 0 check in the constructor.
                parcel.writeByte((byte) (isPlaying ? 1:0));
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Channel and show record that implements Parcelable; its only declared constructor reads
         * a Parcel, so there is no no-arg constructor.
         */
        public static class channelBean implements Parcelable {
            private int channelId;
            private String showId;
            private String channelName;
            private String channelIcon;
            private String channelLiveUrl;
            private String channelVodUrl;
            private String showName;
            private String showPic;
            private String showStarttime;
            private String showEndtime;
            private boolean isNow;
            private String screenShotPic;

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public int getChannelId() {
                return channelId;
            }

            public void setShowId(String showId) {
                this.showId = showId;
            }

            public String getShowId() {
                return showId;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelIcon(String channelIcon) {
                this.channelIcon = channelIcon;
            }

            public String getChannelIcon() {
                return channelIcon;
            }

            public void setChannelLiveUrl(String channelLiveUrl) {
                this.channelLiveUrl = channelLiveUrl;
            }

            public String getChannelLiveUrl() {
                return channelLiveUrl;
            }

            public void setChannelVodUrl(String channelVodUrl) {
                this.channelVodUrl = channelVodUrl;
            }

            public String getChannelVodUrl() {
                return channelVodUrl;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowPic(String showPic) {
                this.showPic = showPic;
            }

            public String getShowPic() {
                return showPic;
            }

            public void setShowStarttime(String showStarttime) {
                this.showStarttime = showStarttime;
            }

            public String getShowStarttime() {
                return showStarttime;
            }

            public void setShowEndtime(String showEndtime) {
                this.showEndtime = showEndtime;
            }

            public String getShowEndtime() {
                return showEndtime;
            }

            public void setIsNow(boolean isNow) {
                this.isNow = isNow;
            }

            public boolean getIsNow() {
                return isNow;
            }

            public void setScreenShotPic(String screenShotPic) {
                this.screenShotPic = screenShotPic;
            }

            public String getScreenShotPic() {
                return screenShotPic;
            }

            /**
             * Reads the int channelId and then ten strings, showId through screenShotPic. These
             * eleven reads must line up one for one with the eleven writes in writeToParcel.
             */
            protected channelBean(Parcel parcel) {
                this.channelId = parcel.readInt();
                this.showId = parcel.readString();
                this.channelName = parcel.readString();
                this.channelIcon = parcel.readString();
                this.channelLiveUrl = parcel.readString();
                this.channelVodUrl = parcel.readString();
                this.showName = parcel.readString();
                this.showPic = parcel.readString();
                this.showStarttime = parcel.readString();
                this.showEndtime = parcel.readString();
                this.screenShotPic = parcel.readString();
            }

            /**
             * Writes channelId first and screenShotPic last; a new field must be added here and in
             * the Parcel constructor at the same position.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(this.channelId);
                parcel.writeString(this.showId);
                parcel.writeString(this.channelName);
                parcel.writeString(this.channelIcon);
                parcel.writeString(this.channelLiveUrl);
                parcel.writeString(this.channelVodUrl);
                parcel.writeString(this.showName);
                parcel.writeString(this.showPic);
                parcel.writeString(this.showStarttime);
                parcel.writeString(this.showEndtime);
                parcel.writeString(this.screenShotPic);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * CREATOR for channelBean. A reader such as createTypedArrayList(channelBean.CREATOR)
             * calls createFromParcel once per element, and newArray returns a null-filled array of
             * the requested size.
             */
            public static final Parcelable.Creator<channelBean> CREATOR = new Parcelable.Creator<channelBean>() {
                @Override
                public channelBean createFromParcel(Parcel source) {
                    return new channelBean(source);
                }

                @Override
                public channelBean[] newArray(int size) {
                    return new channelBean[size];
                }
            };
        }
    }

}
