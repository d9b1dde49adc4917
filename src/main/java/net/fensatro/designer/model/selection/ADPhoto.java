/*
 * Wraps one photo reply: a Result status plus Data parsed as PhotoDetail.DataBean, so this photo,
 * its neighbour ids and related lists share one shape and one Parcel layout with the search photo
 * detail.
 */
package net.fensatro.designer.model.selection;

import com.google.gson.annotations.SerializedName;

import net.fensatro.designer.model.search.detail.photo.PhotoDetail;

/**
 * A library curation's photo, with its related items.
 */
public class ADPhoto {
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Reusing PhotoDetail.DataBean means getData() can be parcelled as is, while ADPhoto itself is
     * not Parcelable.
     */
    @SerializedName("Data")
    private PhotoDetail.DataBean Data;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public PhotoDetail.DataBean getData() {
        return Data;
    }

    public void setData(PhotoDetail.DataBean Data) {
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
