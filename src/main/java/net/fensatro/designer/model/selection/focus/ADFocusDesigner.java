/*
 * Gson model of a response listing focus designers, with the same shape as the case response. It
 * holds a Result block with a string Code and Message, and a Data list of designer entries. Each
 * entry carries an ID, an image URL and a full name. Keys missing from the JSON leave their fields
 * null or 0.
 */
package net.fensatro.designer.model.selection.focus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Designer
 * 分類廣告焦點設計師
 */
public class ADFocusDesigner {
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
     * One designer entry; ADFocus reuses this type for its Designer field.
     */
    public static class DataBean {
        @SerializedName("ID")
        private int ID;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("FullName")
        private String FullName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }
    }
}
