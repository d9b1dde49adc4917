/*
 * Holds one work item, made of a case ID, an ID and an image URL, mapped from JSON by
 * SerializedName and sent through Parcels. The parcel layout is int, int, string: writeToParcel
 * writes it, and the Parcel constructor that CREATOR calls reads it back in the same order.
 */
package net.fensatro.designer.model.search.detail.designer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DesignerWork implements Parcelable {
    @SerializedName("CaseID")
    private int CaseID;
    @SerializedName("ID")
    private int ID;
    @SerializedName("ImgUrl")
    private String ImgUrl;

    public int getCaseID() {
        return CaseID;
    }

    public void setCaseID(int CaseID) {
        this.CaseID = CaseID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CaseID and ID are both ints, so swapping their order on one side would go unnoticed and
        // exchange the two values after a round trip.
        dest.writeInt(this.CaseID);
        dest.writeInt(this.ID);
        dest.writeString(this.ImgUrl);
    }

    public DesignerWork() {
    }

    protected DesignerWork(Parcel in) {
        this.CaseID = in.readInt();
        this.ID = in.readInt();
        this.ImgUrl = in.readString();
    }

    public static final Creator<DesignerWork> CREATOR = new Creator<DesignerWork>() {
        @Override
        public DesignerWork createFromParcel(Parcel source) {
            return new DesignerWork(source);
        }

        @Override
        public DesignerWork[] newArray(int size) {
            return new DesignerWork[size];
        }
    };
}
