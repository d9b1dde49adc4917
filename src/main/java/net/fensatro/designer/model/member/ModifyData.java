/*
 * Holds a Gson-decoded reply with the same JSON shape as Login, a Result code and message plus an
 * integer Data. It does not have Login's shared static member ID.
 */
package net.fensatro.designer.model.member;

import com.google.gson.annotations.SerializedName;

public class ModifyData {

    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Data")
    private int Data;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    /**
     * A separate nested type from Login.ResultBean, so the two are not interchangeable even though
     * their keys match.
     */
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
}
