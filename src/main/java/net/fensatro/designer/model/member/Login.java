/*
 * Holds a reply that Gson decodes from JSON. It has a Result object with a code and a message
 * string, and an integer Data value, each bound to the JSON key named in its SerializedName
 * annotation.
 */
package net.fensatro.designer.model.member;

import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Data")
    private int Data;

    /**
     * Static, so one value is shared across all Login objects. It starts at 0 and nothing in this
     * class changes it.
     */
    public static int memberId = 0;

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
