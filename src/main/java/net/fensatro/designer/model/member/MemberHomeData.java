/*
 * Models a member home-page reply: a Result status pair of code and message strings, plus a
 * DataBean of profile and preference text. No SerializedName annotations are used, so the
 * capitalised field names themselves are the names a reflection-based mapper would see. Every
 * DataBean field except ID is a String, so counts and rates arrive as text rather than numbers.
 */
package net.fensatro.designer.model.member;

public class MemberHomeData {

    /**
     * Neither object is created here, so both stay null until set.
     */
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

    /**
     * Has the same Code and Message shape as Login.ResultBean but is a separate nested type, so an
     * instance of one cannot be passed where the other is expected.
     */
    public static class ResultBean {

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

    public static class DataBean {

        /**
         * An int, so it reads 0 when unset rather than null.
         */
        private int ID;
        private String Name;
        private String ImgUrl;
        private String Description;
        /**
         * Text fields like this one hold the reply's wording as is, and no number is derived from
         * them here.
         */
        private String PingNumberText;
        private String SpaceText;
        private String DecoStatusText;
        /**
         * Each Like field sits beside a matching Rate field, such as LikeStyle with LikeStyleRate,
         * and nothing here keeps a pair in step.
         */
        private String LikeStyle;
        /**
         * Rates are held as strings, so any arithmetic needs a parse first, and a non-numeric
         * value would only fail at that parse.
         */
        private String LikeStyleRate;
        private String LikeHouseAge;
        private String LikeHouseAgeRate;
        private String LikeHouseType;
        private String LikeHouseTypeRate;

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

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getPingNumberText() {
            return PingNumberText;
        }

        public void setPingNumberText(String PingNumberText) {
            this.PingNumberText = PingNumberText;
        }

        public String getSpaceText() {
            return SpaceText;
        }

        public void setSpaceText(String SpaceText) {
            this.SpaceText = SpaceText;
        }

        public String getDecoStatusText() {
            return DecoStatusText;
        }

        public void setDecoStatusText(String DecoStatusText) {
            this.DecoStatusText = DecoStatusText;
        }

        public String getLikeStyle() {
            return LikeStyle;
        }

        public void setLikeStyle(String LikeStyle) {
            this.LikeStyle = LikeStyle;
        }

        public String getLikeStyleRate() {
            return LikeStyleRate;
        }

        public void setLikeStyleRate(String LikeStyleRate) {
            this.LikeStyleRate = LikeStyleRate;
        }

        public String getLikeHouseAge() {
            return LikeHouseAge;
        }

        public void setLikeHouseAge(String LikeHouseAge) {
            this.LikeHouseAge = LikeHouseAge;
        }

        public String getLikeHouseAgeRate() {
            return LikeHouseAgeRate;
        }

        public void setLikeHouseAgeRate(String LikeHouseAgeRate) {
            this.LikeHouseAgeRate = LikeHouseAgeRate;
        }

        public String getLikeHouseType() {
            return LikeHouseType;
        }

        public void setLikeHouseType(String LikeHouseType) {
            this.LikeHouseType = LikeHouseType;
        }

        public String getLikeHouseTypeRate() {
            return LikeHouseTypeRate;
        }

        public void setLikeHouseTypeRate(String LikeHouseTypeRate) {
            this.LikeHouseTypeRate = LikeHouseTypeRate;
        }
    }
}
