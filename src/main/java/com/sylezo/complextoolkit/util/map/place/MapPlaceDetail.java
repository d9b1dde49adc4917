package com.sylezo.complextoolkit.util.map.place;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a Places web details answer.
 */
public class MapPlaceDetail {
    @SerializedName("status")
    private String status;
    @SerializedName("result")
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The place, with its phone number and web site beside the search fields.
     */
    public static class Result extends MapPlace.Result {
        @SerializedName("formatted_phone_number")
        private String formattedPhoneNumber;
        @SerializedName("website")
        private String website;

        public String getFormattedPhoneNumber() {
            return formattedPhoneNumber;
        }

        public String getWebsite() {
            return website;
        }
    }
}
