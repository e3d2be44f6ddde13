/*
 * Holds a result with a public status code and message, a count, and two lists of MovieData: the
 * main list and the slider items. MovieData is a Parcelable record of 25 string and int fields,
 * and writeToParcel writes them in one fixed order. CREATOR's two createFromParcel overloads build
 * a fresh MovieData by reading that same order back through its setters. Adding, removing or
 * reordering a field therefore means editing writeToParcel and both overloads together; otherwise
 * every later field is read from the wrong slot.
 */
package io.dcloud.H51167406.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer bean is not Parcelable; only its MovieData items are. Status and msg are public fields
 * used directly, while counts and both lists go through accessors.
 */
public class MovieBean {

    /**
     * These public fields have no accessors; status defaults to 0 and msg to null when never
     * assigned.
     */
    public int status;
    public String msg;
    /**
     * Held separately from the lists; nothing here ties it to list.size().
     */
    private int counts;
    /**
     * Both lists share the MovieData element type, so code that handles one can handle the other.
     * Each stays null until its setter runs.
     */
    private List<MovieData> list;
    private List<MovieData> sliderItems;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<MovieData> getList() {
        return list;
    }

    public void setList(List<MovieData> list) {
        this.list = list;
    }

    public List<MovieData> getSliderItems() {
        return sliderItems;
    }

    public void setSliderItems(List<MovieData> sliderItems) {
        this.sliderItems = sliderItems;
    }

    /**
     * Declares no constructor, so CREATOR uses the implicit public no-arg one and then fills the
     * fields through setters.
     */
    public static class MovieData implements Parcelable {

        /**
         * String fields may be null. Parcel.writeString accepts null and readString returns null
         * for it, so null values survive a parcel round trip.
         */
        private String link;
        private int picNum;
        private String source;
        private String title;
        private String type;
        private String content;
        private String contentPics;
        private String subTitle;
        private String id;
        private String lmName;
        /**
         * Has a setter but no getter, so writeToParcel reads the field directly.
         */
        private int commentCnt;
        private String createDate;
        private String summary;
        private String lmFlag;
        private String author;
        private String photo;
        private int iscomment;
        private String tags;
        private int likeCnt;
        /**
         * The name is spelled as it stands; its parcel slot comes after likeCnt and before
         * interval.
         */
        private int vistiNum;
        private String interval;
        private String category;
        private int mark;
        private int status;
        private int favoriteCount;

        /**
         * Public field with no accessor; a new MovieData starts with it false.
         */
        public boolean isPlaying;

        /**
         * Because this is a ClassLoaderCreator, the platform may call either overload. Both read
         * only plain strings and ints, and neither uses the loader.
         */
        public static final Creator<MovieData> CREATOR = new ClassLoaderCreator<MovieData>() {
            @Override
            public MovieData createFromParcel(Parcel source, ClassLoader loader) {
                // Reads must follow writeToParcel exactly: a string, an int, eight strings, an
                // int, five strings, an int, a string, two ints, two strings, then three ints.
                // Reading picNum with readString, for example, would misalign every field after
                // it.
                MovieData data = new MovieData();
                data.setLink(source.readString());
                data.setPicNum(source.readInt());
                data.setSource(source.readString());
                data.setTitle(source.readString());
                data.setType(source.readString());
                data.setContent(source.readString());
                data.setContentPics(source.readString());
                data.setSubTitle(source.readString());
                data.setId(source.readString());
                data.setLmName(source.readString());
                data.setCommentCnt(source.readInt());
                data.setCreateDate(source.readString());
                data.setSummary(source.readString());
                data.setLmFlag(source.readString());
                data.setAuthor(source.readString());
                data.setPhoto(source.readString());
                data.setIscomment(source.readInt());
                data.setTags(source.readString());
                data.setLikeCnt(source.readInt());
                data.setVistiNum(source.readInt());
                data.setInterval(source.readString());
                data.setCategory(source.readString());
                data.setMark(source.readInt());
                data.setStatus(source.readInt());
                data.setFavoriteCount(source.readInt());
                return data;
            }

            // Repeats the loader overload line for line. The two must stay identical so both paths
            // produce the same MovieData.
            @Override
            public MovieData createFromParcel(Parcel source) {
                MovieData data = new MovieData();
                data.setLink(source.readString());
                data.setPicNum(source.readInt());
                data.setSource(source.readString());
                data.setTitle(source.readString());
                data.setType(source.readString());
                data.setContent(source.readString());
                data.setContentPics(source.readString());
                data.setSubTitle(source.readString());
                data.setId(source.readString());
                data.setLmName(source.readString());
                data.setCommentCnt(source.readInt());
                data.setCreateDate(source.readString());
                data.setSummary(source.readString());
                data.setLmFlag(source.readString());
                data.setAuthor(source.readString());
                data.setPhoto(source.readString());
                data.setIscomment(source.readInt());
                data.setTags(source.readString());
                data.setLikeCnt(source.readInt());
                data.setVistiNum(source.readInt());
                data.setInterval(source.readString());
                data.setCategory(source.readString());
                data.setMark(source.readInt());
                data.setStatus(source.readInt());
                data.setFavoriteCount(source.readInt());
                return data;
            }


            // Allocates a null-filled array of the given size for the platform to fill.
            @Override
            public MovieData[] newArray(int size) {
                return new MovieData[size];
            }
        };

        /**
         * Zero: no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Defines the 25-slot layout that both createFromParcel overloads read. Ints and strings
         * are interleaved irregularly, so the order of the calls matters, not just which fields
         * are written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeInt(picNum);
            dest.writeString(source);
            dest.writeString(title);
            dest.writeString(type);
            dest.writeString(content);
            dest.writeString(contentPics);
            dest.writeString(subTitle);
            dest.writeString(id);
            dest.writeString(lmName);
            // Written straight from the field because MovieData has no getter for it.
            dest.writeInt(commentCnt);
            dest.writeString(createDate);
            dest.writeString(summary);
            dest.writeString(lmFlag);
            dest.writeString(author);
            dest.writeString(photo);
            dest.writeInt(iscomment);
            dest.writeString(tags);
            dest.writeInt(likeCnt);
            dest.writeInt(vistiNum);
            dest.writeString(interval);
            dest.writeString(category);
            dest.writeInt(mark);
            dest.writeInt(status);
            dest.writeInt(favoriteCount);
        }

        public String getLink() {
            return link;
        }

        /**
         * The setters are plain assignments, so values read from a parcel arrive unchanged. Any
         * check added to a setter would also run during unparceling.
         */
        public void setLink(String link) {
            this.link = link;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentPics() {
            return contentPics;
        }

        public void setContentPics(String contentPics) {
            this.contentPics = contentPics;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLmName() {
            return lmName;
        }

        public void setLmName(String lmName) {
            this.lmName = lmName;
        }

        /**
         * The only accessor for commentCnt; CREATOR calls it for the eleventh value read.
         */
        public void setCommentCnt(int commentCnt) {
            this.commentCnt = commentCnt;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getLmFlag() {
            return lmFlag;
        }

        public void setLmFlag(String lmFlag) {
            this.lmFlag = lmFlag;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getIscomment() {
            return iscomment;
        }

        /**
         * An int rather than a boolean, so any value round-trips through the parcel, not just 0
         * and 1.
         */
        public void setIscomment(int iscomment) {
            this.iscomment = iscomment;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getLikeCnt() {
            return likeCnt;
        }

        public void setLikeCnt(int likeCnt) {
            this.likeCnt = likeCnt;
        }

        public int getVistiNum() {
            return vistiNum;
        }

        public void setVistiNum(int vistiNum) {
            this.vistiNum = vistiNum;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        /**
         * Belongs to MovieData and is unrelated to the outer MovieBean.status; a static nested
         * class has no link to an enclosing instance.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        /**
         * Last slot in the parcel layout. A field appended after it must also be read after
         * setFavoriteCount in both overloads.
         */
        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }
    }
}
