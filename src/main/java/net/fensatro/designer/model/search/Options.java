/*
 * Holds the search-option lists that Gson fills from a JSON reply keyed Result and Data, and lets
 * Android pass them between components as a Parcel. Options carries a ResultBean status and a list
 * of DataBean groups, and a DataBean carries its own list of OptionsBean choices. Writing walks
 * the tree top-down: Options writes its ResultBean and then its list, and a DataBean writes its
 * two strings and then its OptionsBean list, so one Parcel holds the whole tree. Reading must
 * consume fields in exactly the order they were written, because a Parcel stores values by
 * position with no field names.
 */
package net.fensatro.designer.model.search;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search options: one DataBean a kind of option (its Type and Name), each with its choices.
 */
public class Options implements Parcelable {
    /**
     * Status of the reply, taken from the JSON key Result; it stays null when the key is absent,
     * since Gson only sets fields it finds in the JSON.
     */
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Data")
    private List<DataBean> Data;

    /**
     * Kept public because declaring the protected Parcel constructor removes Java's default one;
     * Gson and callers build empty instances through this constructor.
     */
    public Options() {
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

    /**
     * Reads Result first and Data second, mirroring writeToParcel; swapping the order would hand
     * the list's bytes to readParcelable. A null list written by writeTypedList comes back as
     * null, not as an empty list.
     */
    protected Options(Parcel in) {
        Result = in.readParcelable(ResultBean.class.getClassLoader());
        Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records ResultBean's class name, which readParcelable uses with the
        // given class loader to find ResultBean's CREATOR.
        dest.writeParcelable(Result, flags);
        dest.writeTypedList(Data);
    }

    @Override
    public int describeContents() {
        // Only strings, ints and nested beans are written and no file descriptors, so no content
        // flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild an Options from a Parcel and to make
     * arrays of them.
     */
    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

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
         * Code then Message, the same order writeToParcel uses; a null string survives the round
         * trip as null.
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

    public static class DataBean implements Parcelable {
        @SerializedName("Type")
        private String Type;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Options")
        private List<OptionsBean> Options;

        public DataBean() {
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> Options) {
            this.Options = Options;
        }

        /**
         * Type, Name, then the OptionsBean list; this order must stay in step with writeToParcel
         * below.
         */
        protected DataBean(Parcel in) {
            Type = in.readString();
            Name = in.readString();
            Options = in.createTypedArrayList(OptionsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Type);
            dest.writeString(Name);
            dest.writeTypedList(Options);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        /**
         * One selectable choice in a group: a numeric ID and its display name. ID is an int
         * primitive, so a choice whose JSON lacks ID reads as 0.
         */
        public static class OptionsBean implements Parcelable {
            @SerializedName("ID")
            private int ID;
            @SerializedName("Name")
            private String Name;

            public OptionsBean() {
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * The int goes first and then the string, matching writeToParcel.
             */
            protected OptionsBean(Parcel in) {
                ID = in.readInt();
                Name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ID);
                dest.writeString(Name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel in) {
                    return new OptionsBean(in);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };
        }
    }
}
