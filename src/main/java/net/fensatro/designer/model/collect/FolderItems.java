/*
 * Gson model of one folder's item list: a Result with Code and Message beside a Data array, each
 * entry mapped onto DataBean through the upper-case keys in its SerializedName tags. The getters
 * and setters hold no logic. Unlike Folders.DataBean, nothing here is Parcelable, so these objects
 * cannot be put into an Intent or Bundle as Parcelables.
 */
package net.fensatro.designer.model.collect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The items of a collect folder.
 */
public class FolderItems {
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Null rather than empty when the JSON has no Data key, so check it before iterating.
     */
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
     * One saved item. It carries MCF_ID, the same key that Folders.DataBean has, so an item can be
     * matched to its folder, while MCI_ID is this entry's own id.
     */
    public static class DataBean {
        @SerializedName("MCI_ID")
        private int MCI_ID;
        @SerializedName("MCF_ID")
        private int MCF_ID;
        /**
         * MCI_Type, MCI_CollectID and DsgID are plain ints. A missing key reads as 0, which cannot
         * be told apart from a 0 that was sent.
         */
        @SerializedName("MCI_Type")
        private int MCI_Type;
        @SerializedName("MCI_CollectID")
        private int MCI_CollectID;
        @SerializedName("DsgID")
        private int DsgID;
        /**
         * The string fields stay null when their key is absent; MCI_UrlImage is the same key that
         * Folders.DataBean.CollectItemsBean reads.
         */
        @SerializedName("MCI_Name")
        private String MCI_Name;
        @SerializedName("MCI_UrlImage")
        private String MCI_UrlImage;
        @SerializedName("MCI_Notes")
        private String MCI_Notes;

        public int getMCI_ID() {
            return MCI_ID;
        }

        public void setMCI_ID(int MCI_ID) {
            this.MCI_ID = MCI_ID;
        }

        public int getMCF_ID() {
            return MCF_ID;
        }

        public void setMCF_ID(int MCF_ID) {
            this.MCF_ID = MCF_ID;
        }

        public int getMCI_Type() {
            return MCI_Type;
        }

        public void setMCI_Type(int MCI_Type) {
            this.MCI_Type = MCI_Type;
        }

        public int getMCI_CollectID() {
            return MCI_CollectID;
        }

        public void setMCI_CollectID(int MCI_CollectID) {
            this.MCI_CollectID = MCI_CollectID;
        }

        public int getDsgID() {
            return DsgID;
        }

        public void setDsgID(int DsgID) {
            this.DsgID = DsgID;
        }

        public String getMCI_Name() {
            return MCI_Name;
        }

        public void setMCI_Name(String MCI_Name) {
            this.MCI_Name = MCI_Name;
        }

        public String getMCI_UrlImage() {
            return MCI_UrlImage;
        }

        public void setMCI_UrlImage(String MCI_UrlImage) {
            this.MCI_UrlImage = MCI_UrlImage;
        }

        public String getMCI_Notes() {
            return MCI_Notes;
        }

        public void setMCI_Notes(String MCI_Notes) {
            this.MCI_Notes = MCI_Notes;
        }
    }
}
