package io.dcloud.H51167406.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One image of an item, an ad or an image set: image is its address, text its caption, link where a
 * tap leads. Parcelable, because image lists go to MyPhotoListActivity through
 * putParcelableArrayList("img"); also Serializable, because NewBean, which holds a list of them,
 * travels through putSerializable.
 */
public class ImgsBean implements Parcelable, Serializable {
    private String image;
    private String name;
    private String text;
    private String link;

    /**
     * Used by Gson.
     */
    public ImgsBean() {
    }

    /**
     * An image found in an article's HTML, known only by its address.
     */
    public ImgsBean(String image) {
        this.image = image;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ImgsBean(Parcel in) {
        image = in.readString();
        name = in.readString();
        text = in.readString();
        link = in.readString();
    }

    public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
        @Override
        public ImgsBean createFromParcel(Parcel in) {
            return new ImgsBean(in);
        }

        @Override
        public ImgsBean[] newArray(int size) {
            return new ImgsBean[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(link);
    }
}
