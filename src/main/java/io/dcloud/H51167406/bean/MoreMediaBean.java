/*
 * Holds a paged media result: a PageBean of four int counters and a list of ListBean items. Each
 * item carries a subject id, titles, a type code, source, picture, PDF and music strings, a
 * playing flag and a case-info list. ListBean writes its fields to an Android Parcel in one fixed
 * order in writeToParcel and reads them back in that order in its Parcel constructor. CREATOR is
 * the entry point the platform calls to rebuild it.
 */
package io.dcloud.H51167406.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Page and list start null and are filled only through setPage and setList. The getters return the
 * stored references, so a caller that changes the returned list changes this bean.
 */
public class MoreMediaBean extends BaseBean implements Parcelable {

    private PageBean page;
    private List<ListBean> list;
    /**
     * Android uses this to rebuild the bean. createFromParcel delegates to the protected
     * constructor, and newArray only allocates a null-filled array of the requested size.
     */
    public static final Creator<MoreMediaBean> CREATOR = new Creator<MoreMediaBean>() {
        @Override
        public MoreMediaBean createFromParcel(Parcel in) {
            return new MoreMediaBean(in);
        }

        @Override
        public MoreMediaBean[] newArray(int size) {
            return new MoreMediaBean[size];
        }
    };

    /**
     * This is the only declared constructor, so code outside this package and its subclasses gets
     * instances through CREATOR rather than through new.
     */
    protected MoreMediaBean(Parcel in) {
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Plain holder of four int counters, each 0 until its setter runs; unlike ListBean it is not
     * Parcelable.
     */
    public static class PageBean {

        private int number;
        private int total;
        private int pages;
        private int size;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * Its parcel layout is the eight fields plus the playing flag written in writeToParcel, and
     * the constructor below must read them in the identical order.
     */
    public static class ListBean implements Parcelable {
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        private int vodType;
        private String vodSubtitle;
        private String vodSource;
        private String pdfurl;
        private int subjectId;
        private String vodTitle;
        private String vodPic;
        private String musicData;

        /**
         * Reads the public isPlaying field, which other code can also set directly without going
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
         * Typed as ArrayList rather than List, so setCaseInfoList accepts only ArrayList
         * instances.
         */
        private ArrayList<CaseInfoListBean> caseInfoList;

        /**
         * Reads in the order writeToParcel writes: an int, two strings, an int, four strings, then
         * a byte. Reading a string where an int was written would shift every later field, so both
         * methods must change together.
         */
        protected ListBean(Parcel in) {
            subjectId = in.readInt();
            vodTitle = in.readString();
            vodSubtitle = in.readString();
            vodType = in.readInt();
            vodSource = in.readString();
            vodPic = in.readString();
            pdfurl = in.readString();
            musicData = in.readString();
            // Any non-zero byte means true. A playing item is written as 1 and read back as 1 !=
            // 0, which is true; a stopped item is written as 0 and reads back false.
            isPlaying = in.readByte() != 0;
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

        public String getMusicData() {
            return musicData;
        }

        public void setMusicData(String musicData) {
            this.musicData = musicData;
        }

        public ArrayList<CaseInfoListBean> getCaseInfoList() {
            return caseInfoList;
        }

        public void setCaseInfoList(ArrayList<CaseInfoListBean> caseInfoList) {
            this.caseInfoList = caseInfoList;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public void setPdfurl(String pdfurl) {
            this.pdfurl = pdfurl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(subjectId);
            dest.writeString(vodTitle);
            dest.writeString(vodSubtitle);
            dest.writeInt(vodType);
            dest.writeString(vodSource);
            dest.writeString(vodPic);
            dest.writeString(pdfurl);
            dest.writeString(musicData);
            // The flag goes out as byte 1 for true and 0 for false, which matches the != 0 test in
            // the constructor.
            dest.writeByte((byte) (isPlaying?1:0));
        }


    }
}
