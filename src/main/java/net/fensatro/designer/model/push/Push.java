/*
 * Carries a push message's fields as strings and is Parcelable, so the whole message can be passed
 * in an Intent or Bundle. Unlike the models beside it, its fields have no SerializedName tags, so
 * with Gson's default naming a JSON key must match a field name exactly, capitals included.
 */
package net.fensatro.designer.model.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message's data: the page to open (PushPage), the item's type (PushType) and value, and
 * the notification's title and message.
 */
public class Push implements Parcelable {
    private String Page;
    private String Type;
    private String Value;
    /**
     * Parceled like the other fields, fourth in order.
     */
    private String AttachmentId;
    private String Title;
    private String Message;

    /**
     * The no-argument constructor lets a caller or Gson create one, then fill it with setters.
     */
    public Push() {
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String Page) {
        this.Page = Page;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String AttachmentId) {
        this.AttachmentId = AttachmentId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Reads six strings in the order writeToParcel writes them: Page, Type, Value, AttachmentId,
     * Title, Message. A new field must go in at the same place in both methods.
     */
    protected Push(Parcel in) {
        Page = in.readString();
        Type = in.readString();
        Value = in.readString();
        AttachmentId = in.readString();
        Title = in.readString();
        Message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Page);
        dest.writeString(Type);
        dest.writeString(Value);
        dest.writeString(AttachmentId);
        dest.writeString(Title);
        dest.writeString(Message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the name CREATOR through reflection when it reads a Push back out of a
     * parcel.
     */
    public static final Creator<Push> CREATOR = new Creator<Push>() {
        @Override
        public Push createFromParcel(Parcel in) {
            return new Push(in);
        }

        @Override
        public Push[] newArray(int size) {
            return new Push[size];
        }
    };
}
