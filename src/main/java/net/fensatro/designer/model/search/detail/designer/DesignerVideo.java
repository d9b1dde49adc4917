/*
 * Holds one video entry (image URL, full name, a single tag, a time string, a collected flag, an
 * ID and a title), filled by Gson through the SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor walk the seven fields in
 * one shared order, and CREATOR rebuilds instances from that stream.
 */
package net.fensatro.designer.model.search.detail.designer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DesignerVideo implements Parcelable {
    @SerializedName("ImgUrl")
    private String ImgUrl;
    @SerializedName("FullName")
    private String FullName;
    @SerializedName("Tag")
    private String Tag;
    @SerializedName("Time")
    private String Time;
    @SerializedName("IsCollected")
    private boolean IsCollected;
    @SerializedName("ID")
    private int ID;
    @SerializedName("Title")
    private String Title;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public boolean isIsCollected() {
        return IsCollected;
    }

    public void setIsCollected(boolean IsCollected) {
        this.IsCollected = IsCollected;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ImgUrl);
        dest.writeString(this.FullName);
        dest.writeString(this.Tag);
        // Time stays a raw string, both in the JSON mapping and in the Parcel; nothing in this
        // class parses or checks it.
        dest.writeString(this.Time);
        // IsCollected becomes a single byte, 1 or 0; the reader maps any nonzero byte back to
        // true.
        dest.writeByte(this.IsCollected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ID);
        dest.writeString(this.Title);
    }

    public DesignerVideo() {
    }

    /**
     * The order here must match writeToParcel exactly. Four strings come first in a row, so a swap
     * would raise no error; it would just put, for example, the tag into FullName.
     */
    protected DesignerVideo(Parcel in) {
        this.ImgUrl = in.readString();
        this.FullName = in.readString();
        this.Tag = in.readString();
        this.Time = in.readString();
        this.IsCollected = in.readByte() != 0;
        this.ID = in.readInt();
        this.Title = in.readString();
    }

    public static final Creator<DesignerVideo> CREATOR = new Creator<DesignerVideo>() {
        @Override
        public DesignerVideo createFromParcel(Parcel source) {
            return new DesignerVideo(source);
        }

        @Override
        public DesignerVideo[] newArray(int size) {
            return new DesignerVideo[size];
        }
    };
}
