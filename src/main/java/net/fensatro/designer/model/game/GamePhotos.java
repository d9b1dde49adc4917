/*
 * Carries a room type's photo set from the JSON answer into Parcelable form, so the whole set can
 * travel in an Intent extra or a Bundle. The outer parcel holds Result through writeParcelable and
 * then Data as a typed list, and each DataBean writes its ID, ImgUrl and Style in turn. Read and
 * write order must stay matched at every level, since nothing in a Parcel records field names.
 */
package net.fensatro.designer.model.game;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The photos of a room type for the style game.
 */
public class GamePhotos implements Parcelable {
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Data")
    private List<DataBean> Data;

    /**
     * The no-argument constructor lets Gson and callers create an instance; the Parcel one is for
     * CREATOR only.
     */
    public GamePhotos() {
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    protected GamePhotos(Parcel in) {
        // Needs ResultBean's class loader, because writeParcelable put the class name before the
        // fields; a Result written as null reads back as null.
        Result = in.readParcelable(ResultBean.class.getClassLoader());
        // Read after Result, as written; a null Data list comes back null, not empty.
        Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on so the nested ResultBean gets the same write hints.
        dest.writeParcelable(Result, flags);
        dest.writeTypedList(Data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GamePhotos> CREATOR = new Creator<GamePhotos>() {
        @Override
        public GamePhotos createFromParcel(Parcel in) {
            return new GamePhotos(in);
        }

        @Override
        public GamePhotos[] newArray(int size) {
            return new GamePhotos[size];
        }
    };

    /**
     * Code and Message of the answer, Parcelable so they can sit inside the outer parcel.
     */
    public static class ResultBean implements Parcelable {
        @SerializedName("Code")
        private String Code;
        @SerializedName("Message")
        private String Message;

        public ResultBean() {
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        /**
         * Code then Message, the same order writeToParcel uses.
         */
        protected ResultBean(Parcel in) {
            Code = in.readString();
            Message = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Code);
            dest.writeString(Message);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }

    /**
     * One photo of the set: ID and ImgUrl identify the picture, and Style holds its style name as
     * a string, as sent.
     */
    public static class DataBean implements Parcelable {
        /**
         * An int; a missing key reads as 0.
         */
        @SerializedName("ID")
        private int ID;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("Style")
        private String Style;

        public DataBean() {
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

        public String getStyle() {
            return Style;
        }

        public void setStyle(String Style) {
            this.Style = Style;
        }

        /**
         * Reads an int, then two strings, in the order writeToParcel writes them; changing one
         * side alone breaks every photo after the first.
         */
        protected DataBean(Parcel in) {
            ID = in.readInt();
            ImgUrl = in.readString();
            Style = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ID);
            dest.writeString(ImgUrl);
            dest.writeString(Style);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds each photo when the outer constructor calls createTypedArrayList.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
