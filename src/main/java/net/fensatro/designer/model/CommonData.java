/*
 * Gson model of an answer made of a single Result object. Code and Message are read from the JSON
 * keys of the same names, and the setters let a caller build one by hand.
 */
package net.fensatro.designer.model;

import com.google.gson.annotations.SerializedName;

/**
 * An answer that carries only its Result: Code "1" when the request succeeded, with Message.
 */
public class CommonData {
    /**
     * Null when the JSON has no Result key, so check it before calling getCode.
     */
    @SerializedName("Result")
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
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
