/*
 * Models a reply that Gson parses into a Result status and a list of curations, each with an ID, a
 * name and a list of pictures holding an ID and an image address. The two levels nest directly,
 * DataBean holding PicturesBean items, and neither class is Parcelable.
 */
package net.fensatro.designer.model.selection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home tab's library curations, each with its pictures.
 */
public class ADLibraryCuration {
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

    public static class DataBean {
        /**
         * A long here, unlike the int ids in the search models, so ids above 2147483647 fit;
         * handing it to code that takes an int needs an explicit cast.
         */
        @SerializedName("ID")
        private long ID;
        @SerializedName("Name")
        private String Name;
        /**
         * Null when the key is absent, since Gson leaves unset fields untouched.
         */
        @SerializedName("Pictures")
        private List<PicturesBean> Pictures;

        public long getID() {
            return ID;
        }

        public void setID(long ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<PicturesBean> getPictures() {
            return Pictures;
        }

        public void setPictures(List<PicturesBean> Pictures) {
            this.Pictures = Pictures;
        }

        public static class PicturesBean {
            /**
             * Also a long, like the curation ID.
             */
            @SerializedName("ID")
            private long ID;
            @SerializedName("ImgUrl")
            private String ImgUrl;

            public long getID() {
                return ID;
            }

            public void setID(long ID) {
                this.ID = ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
