/*
 * Gson reads the folder-list answer into Result and Data. Each DataBean, with its CollectItemsBean
 * images, is also Parcelable, so a single folder can be passed in an Intent or Bundle. The outer
 * Folders and its ResultBean are not Parcelable, so only a single folder travels. writeToParcel
 * and the Parcel constructor must touch the fields in the same order and with the same types,
 * because a Parcel stores no field names.
 */
package net.fensatro.designer.model.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A member's collect folders, each with its latest items' images.
 */
public class Folders {
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Data")
    private List<DataBean> Data;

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

    public static class ResultBean {
        @SerializedName("Code")
        private String Code;
        @SerializedName("Message")
        private String Message;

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
    }

    /**
     * A public no-argument constructor sits beside the Parcel one, so Gson and callers can still
     * create an empty folder.
     */
    public static class DataBean implements Parcelable {
        @SerializedName("MCF_ID")
        private int MCF_ID;
        @SerializedName("MCF_Mem")
        private int MCF_Mem;
        @SerializedName("MCF_Name")
        private String MCF_Name;
        @SerializedName("MCF_Tag")
        private String MCF_Tag;
        @SerializedName("MCF_SubdomainUrl")
        private String MCF_SubdomainUrl;
        /**
         * Kept as the server sent it; nothing here checks it against the size of CollectItems.
         */
        @SerializedName("MCF_CollectQTY")
        private int MCF_CollectQTY;
        /**
         * Holds only the image url of each item, as CollectItemsBean shows; null when the key is
         * missing.
         */
        @SerializedName("CollectItems")
        private List<CollectItemsBean> CollectItems;

        public DataBean() {
        }

        public int getMCF_ID() {
            return MCF_ID;
        }

        public void setMCF_ID(int MCF_ID) {
            this.MCF_ID = MCF_ID;
        }

        public int getMCF_Mem() {
            return MCF_Mem;
        }

        public void setMCF_Mem(int MCF_Mem) {
            this.MCF_Mem = MCF_Mem;
        }

        public String getMCF_Name() {
            return MCF_Name;
        }

        public void setMCF_Name(String MCF_Name) {
            this.MCF_Name = MCF_Name;
        }

        public String getMCF_Tag() {
            return MCF_Tag;
        }

        public void setMCF_Tag(String MCF_Tag) {
            this.MCF_Tag = MCF_Tag;
        }

        public String getMCF_SubdomainUrl() {
            return MCF_SubdomainUrl;
        }

        public void setMCF_SubdomainUrl(String MCF_SubdomainUrl) {
            this.MCF_SubdomainUrl = MCF_SubdomainUrl;
        }

        public int getMCF_CollectQTY() {
            return MCF_CollectQTY;
        }

        public void setMCF_CollectQTY(int MCF_CollectQTY) {
            this.MCF_CollectQTY = MCF_CollectQTY;
        }

        public List<CollectItemsBean> getCollectItems() {
            return CollectItems;
        }

        public void setCollectItems(List<CollectItemsBean> CollectItems) {
            this.CollectItems = CollectItems;
        }

        /**
         * Reads in the exact order writeToParcel writes: int, int, three strings, int, then the
         * typed list. A new field must go in at the same spot in both methods, or every later read
         * picks up the wrong bytes.
         */
        protected DataBean(Parcel in) {
            MCF_ID = in.readInt();
            MCF_Mem = in.readInt();
            MCF_Name = in.readString();
            MCF_Tag = in.readString();
            MCF_SubdomainUrl = in.readString();
            MCF_CollectQTY = in.readInt();
            // createTypedArrayList first reads the length that writeTypedList wrote. A null list,
            // written as -1, comes back null; otherwise each element is rebuilt through
            // CollectItemsBean.CREATOR.
            CollectItems = in.createTypedArrayList(CollectItemsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(MCF_ID);
            dest.writeInt(MCF_Mem);
            dest.writeString(MCF_Name);
            dest.writeString(MCF_Tag);
            dest.writeString(MCF_SubdomainUrl);
            dest.writeInt(MCF_CollectQTY);
            // writeTypedList has each element write itself with its own writeToParcel, so
            // CollectItemsBean's layout sits nested inside this one.
            dest.writeTypedList(CollectItems);
        }

        /**
         * 0 marks that nothing here holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this field up by the name CREATOR through reflection, so it must stay
         * public, static and named exactly so.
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

        /**
         * Only the image url of each item; it is Parcelable so it can be written inside its
         * folder's parcel.
         */
        public static class CollectItemsBean implements Parcelable {
            @SerializedName("MCI_UrlImage")
            private String MCI_UrlImage;

            public CollectItemsBean() {
            }

            public String getMCI_UrlImage() {
                return MCI_UrlImage;
            }

            public void setMCI_UrlImage(String MCI_UrlImage) {
                this.MCI_UrlImage = MCI_UrlImage;
            }

            /**
             * Reads the single string that writeToParcel writes; a null url stays null, since
             * writeString and readString both carry null.
             */
            protected CollectItemsBean(Parcel in) {
                MCI_UrlImage = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(MCI_UrlImage);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CollectItemsBean> CREATOR = new Creator<CollectItemsBean>() {
                @Override
                public CollectItemsBean createFromParcel(Parcel in) {
                    return new CollectItemsBean(in);
                }

                @Override
                public CollectItemsBean[] newArray(int size) {
                    return new CollectItemsBean[size];
                }
            };
        }
    }
}
