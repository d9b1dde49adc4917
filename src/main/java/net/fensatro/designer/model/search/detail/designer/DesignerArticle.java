/*
 * Holds one article entry, with fields Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets the entry pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the six fields in the same order, because a Parcel is
 * read back by position. CREATOR is what the platform calls to rebuild an instance or to allocate
 * an array of them.
 */
package net.fensatro.designer.model.search.detail.designer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DesignerArticle implements Parcelable {
    @SerializedName("ImgUrl")
    private String ImgUrl;
    @SerializedName("Summary")
    private String Summary;
    @SerializedName("IsCollected")
    private boolean IsCollected;
    @SerializedName("ID")
    private int ID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("Tags")
    private List<String> Tags;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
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

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> Tags) {
        this.Tags = Tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ImgUrl);
        dest.writeString(this.Summary);
        // The boolean is stored as one byte, 1 for true and 0 for false, because the constructor
        // reads it with readByte and treats any nonzero value as true.
        dest.writeByte(this.IsCollected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ID);
        dest.writeString(this.Title);
        // writeStringList pairs with createStringArrayList, so a null Tags list comes back as null
        // rather than as an empty list.
        dest.writeStringList(this.Tags);
    }

    public DesignerArticle() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value into the wrong field.
     */
    protected DesignerArticle(Parcel in) {
        this.ImgUrl = in.readString();
        this.Summary = in.readString();
        this.IsCollected = in.readByte() != 0;
        this.ID = in.readInt();
        this.Title = in.readString();
        this.Tags = in.createStringArrayList();
    }

    public static final Creator<DesignerArticle> CREATOR = new Creator<DesignerArticle>() {
        @Override
        public DesignerArticle createFromParcel(Parcel source) {
            return new DesignerArticle(source);
        }

        @Override
        public DesignerArticle[] newArray(int size) {
            return new DesignerArticle[size];
        }
    };
}
