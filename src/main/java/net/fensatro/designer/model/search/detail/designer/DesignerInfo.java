/*
 * Holds a response split into a ResultBean, which carries a status code and a message as strings,
 * and a DataBean with an ID, phone, email and line contact fields, an image URL and a full name.
 * Unlike the other classes beside it, this class is not Parcelable and has no SerializedName
 * annotations, so it cannot be put into a Parcel as it stands.
 */
package net.fensatro.designer.model.search.detail.designer;

public class DesignerInfo {

    private ResultBean Result;
    private DataBean Data;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class ResultBean {
        /**
         * Code is a String, so it is compared as text, not as a number.
         */
        private String Code;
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
     * ID is declared first while the getters start with Tel; the order has no effect here, because
     * nothing in this class writes or reads fields by position.
     */
    public static class DataBean {
        private int ID;
        private String Tel;
        private String Phone;
        private String Email;
        private String ImgUrl;
        private String FullName;
        private String LineID;

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getLineID() {
            return LineID;
        }

        public void setLineID(String LineID) {
            this.LineID = LineID;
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

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }
    }
}
