/*
 * Gson fills these classes by reflection from the JSON keys named in each SerializedName, so they
 * need only getters. The answer holds a status, a paging token and a list of Result. Each Result
 * nests Geometry, then Location, for its coordinates. A key missing from the JSON leaves its field
 * null, or 0.0 for lat and lng.
 */
package com.sylezo.complextoolkit.util.map.place;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a Places web search answer (nearby, text and radar search).
 */
public class MapPlace {
    @SerializedName("status")
    private String status;
    /**
     * Null when the answer carries no next_page_token key, so callers test it before asking for
     * another page.
     */
    @SerializedName("next_page_token")
    private String nextPageToken;
    @SerializedName("results")
    private List<Result> results;

    public String getStatus() {
        return status;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<Result> getResults() {
        return results;
    }

    /**
     * One place of an answer. A radar search gives only its id and location.
     */
    public static class Result {
        @SerializedName("place_id")
        private String placeId;
        @SerializedName("name")
        private String name;
        @SerializedName("vicinity")
        private String vicinity;
        @SerializedName("formatted_address")
        private String formattedAddress;
        /**
         * Coordinates sit two levels down, as in the JSON: read them with
         * getGeometry().getLocation().getLat().
         */
        @SerializedName("geometry")
        private Geometry geometry;
        /**
         * Kept as the list of strings sent; a missing key gives null, not an empty list.
         */
        @SerializedName("types")
        private List<String> types;

        public String getPlaceId() {
            return placeId;
        }

        public String getName() {
            return name;
        }

        public String getVicinity() {
            return vicinity;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public List<String> getTypes() {
            return types;
        }
    }

    /**
     * Wraps only the location object.
     */
    public static class Geometry {
        @SerializedName("location")
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    /**
     * Primitive doubles: an absent lat or lng reads as 0.0 rather than null, so these fields alone
     * cannot tell a missing location from one at 0,0.
     */
    public static class Location {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
