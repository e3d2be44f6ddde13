/*
 * Carries one case entry (id, title, subtitle, picture, video URL and captions URL) plus a
 * selection flag, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must write and read the same fields in the same order: the int id first,
 * then the five strings. CREATOR hands that constructor to the framework.
 */
package io.dcloud.H51167406.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseInfoListBean implements Parcelable {

    /**
     * This Boolean is neither written to nor read from the Parcel, so a copy rebuilt through
     * CREATOR has ischeck null. Unboxing isIscheck() into a boolean would then throw a
     * NullPointerException.
     */
    private Boolean ischeck;
    private int caseId;
    private String caseTitle;
    private String caseSubtitle;
    private String casePic;
    private String caseVideoUrl;
    private String caseCaptionsUrl;

    protected CaseInfoListBean(Parcel in) {
        caseId = in.readInt();
        caseTitle = in.readString();
        caseSubtitle = in.readString();
        casePic = in.readString();
        caseVideoUrl = in.readString();
        caseCaptionsUrl = in.readString();
    }

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getCaseSubtitle() {
        return caseSubtitle;
    }

    public void setCaseSubtitle(String caseSubtitle) {
        this.caseSubtitle = caseSubtitle;
    }

    public String getCasePic() {
        return casePic;
    }

    public void setCasePic(String casePic) {
        this.casePic = casePic;
    }

    public String getCaseVideoUrl() {
        return caseVideoUrl;
    }

    public void setCaseVideoUrl(String caseVideoUrl) {
        this.caseVideoUrl = caseVideoUrl;
    }

    /**
     * The caseText accessors read and write the caseCaptionsUrl field, which is the last string
     * the Parcel carries.
     */
    public String getCaseText() {
        return caseCaptionsUrl;
    }

    public void setCaseText(String caseText) {
        this.caseCaptionsUrl = caseText;
    }

    public Boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(Boolean ischeck) {
        this.ischeck = ischeck;
    }

    public static final Creator<CaseInfoListBean> CREATOR = new Creator<CaseInfoListBean>() {
        @Override
        public CaseInfoListBean createFromParcel(Parcel in) {
            return new CaseInfoListBean(in);
        }

        @Override
        public CaseInfoListBean[] newArray(int size) {
            return new CaseInfoListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(caseId);
        parcel.writeString(caseTitle);
        parcel.writeString(caseSubtitle);
        parcel.writeString(casePic);
        parcel.writeString(caseVideoUrl);
        parcel.writeString(caseCaptionsUrl);
    }

}
