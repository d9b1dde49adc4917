/*
 * Maps the Graph answer's fields by name and makes the profile Parcelable, so it can be passed
 * between screens as one object. Every field is a String, birthday included, kept in whatever
 * format the answer used. A field missing from the answer stays null and is parceled as null.
 */
package net.fensatro.designer.model.member.facebook;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The Graph "me" answer of a Facebook log-in.
 */
public class FacebookProfile implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;

    /**
     * The no-argument constructor lets Gson create the object before filling its fields.
     */
    public FacebookProfile() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Reads five strings in the order writeToParcel writes them: id, name, email, gender,
     * birthday. readString gives back null wherever null was written.
     */
    protected FacebookProfile(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        gender = in.readString();
        birthday = in.readString();
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(birthday);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name through reflection when a profile is read back from an Intent or Bundle.
     */
    public static final Creator<FacebookProfile> CREATOR = new Creator<FacebookProfile>() {
        @Override
        public FacebookProfile createFromParcel(Parcel in) {
            return new FacebookProfile(in);
        }

        @Override
        public FacebookProfile[] newArray(int size) {
            return new FacebookProfile[size];
        }
    };
}
