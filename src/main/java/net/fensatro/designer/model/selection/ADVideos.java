/*
 * Models a reply that Gson parses into a Result status and a list of video items, each with two
 * int ids, a title, an image address and a time. The item class matches Search.Video.DataBean
 * apart from lacking FullName, yet the two are separate types and cannot stand in for each other.
 */
package net.fensatro.designer.model.selection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home tab's videos.
 */
public class ADVideos {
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
         * ID and DsgID are int primitives, so a missing key reads as 0.
         */
        @SerializedName("ID")
        private int ID;
        @SerializedName("DsgID")
        private int DsgID;
        @SerializedName("Title")
        private String Title;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        /**
         * Stored as the raw string; nothing here parses it as a date.
         */
        @SerializedName("Time")
        private String Time;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getDsgID() {
            return DsgID;
        }

        public void setDsgID(int DsgID) {
            this.DsgID = DsgID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
