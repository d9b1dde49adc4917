/*
 * Holds the style-analysis answer in two ways: Gson fills it from JSON, and Parcelable lets it be
 * handed between screens. The parcel holds the Result object first, written with writeParcelable
 * so its class name goes along, then the Data list as a typed list. The Parcel constructor reads
 * them back in that order, and ResultBean and DataBean each nest their own layout under this one.
 */
package net.fensatro.designer.model.game;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How the liked photos' styles share out: each style's Name and Percentage.
 */
public class GameAnalysis implements Parcelable {
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Data")
    private List<DataBean> Data;

    /**
     * Kept beside the protected Parcel constructor so Gson and callers can still create an
     * instance with no arguments.
     */
    public GameAnalysis() {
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

    protected GameAnalysis(Parcel in) {
        // writeParcelable stored the class name ahead of the fields, so readParcelable needs a
        // class loader that can see ResultBean; a Result written as null reads back as null.
        Result = in.readParcelable(ResultBean.class.getClassLoader());
        // Must come after Result, matching the order in writeToParcel.
        Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed down so ResultBean is written with the same hints.
        dest.writeParcelable(Result, flags);
        dest.writeTypedList(Data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameAnalysis> CREATOR = new Creator<GameAnalysis>() {
        @Override
        public GameAnalysis createFromParcel(Parcel in) {
            return new GameAnalysis(in);
        }

        @Override
        public GameAnalysis[] newArray(int size) {
            return new GameAnalysis[size];
        }
    };

    /**
     * The answer's Code and Message; Parcelable so they can be written inside the outer parcel.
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
         * Two strings, Code then Message, in the order writeToParcel puts them.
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
     * One style's share. Nothing here checks that the shares add up to 100 or puts them in order.
     */
    public static class DataBean implements Parcelable {
        @SerializedName("Name")
        private String Name;
        /**
         * A double as sent; a missing key reads as 0.0.
         */
        @SerializedName("Percentage")
        private double Percentage;

        public DataBean() {
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getPercentage() {
            return Percentage;
        }

        public void setPercentage(double Percentage) {
            this.Percentage = Percentage;
        }

        /**
         * String, then double. Swapping them in one method but not the other would misread every
         * later byte of the parcel.
         */
        protected DataBean(Parcel in) {
            Name = in.readString();
            Percentage = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Name);
            dest.writeDouble(Percentage);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by name through reflection and used by createTypedArrayList in the outer
         * constructor.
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
