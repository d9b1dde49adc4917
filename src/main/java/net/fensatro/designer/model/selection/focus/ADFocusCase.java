/*
 * Gson model of a response listing focus cases: a Result block with a string Code and Message, and
 * a Data list of case entries. Gson fills each field from the JSON key in its @SerializedName
 * annotation. A key absent from the JSON leaves its field at the Java default, so Data can be null
 * rather than empty and numbers read as 0. The nested types only carry values and run no logic.
 */
package net.fensatro.designer.model.selection.focus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Case
 * 分類廣告焦點案例
 */
public class ADFocusCase {
    /**
     * Status block of the response; null when the JSON has no Result key.
     */
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Entries in JSON order; null, not an empty list, when the Data key is missing.
     */
    @SerializedName("Data")
    private List<DataBean> Data;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class ResultBean {
        @SerializedName("Code")
        private String Code;
        @SerializedName("Message")
        private String Message;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }

    /**
     * One case entry, which ADFocus also uses for its Case field; DsgID and ID are separate
     * numbers, and each reads as 0 when its key is missing.
     */
    public static class DataBean {
        @SerializedName("DsgID")
        private int DsgID;
        @SerializedName("ID")
        private int ID;
        @SerializedName("Title")
        private String Title;
        @SerializedName("Summary")
        private String Summary;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        /**
         * Stays false when the JSON omits the key.
         */
        @SerializedName("IsCollected")
        private boolean IsCollected;
        @SerializedName("Tags")
        private List<String> Tags;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String summary) {
            Summary = summary;
        }

        /**
         * The getter name is the field name with the usual is prefix added, giving isIsCollected.
         */
        public boolean isIsCollected() {
            return IsCollected;
        }

        public void setIsCollected(boolean isCollected) {
            IsCollected = isCollected;
        }

        public int getDsgID() {
            return DsgID;
        }

        public void setDsgID(int dsgID) {
            DsgID = dsgID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public List<String> getTags() {
            return Tags;
        }

        public void setTags(List<String> tags) {
            Tags = tags;
        }
    }
}
