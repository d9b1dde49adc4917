/*
 * Holds one map point as a plain mutable bean. The setters fill it field by field and the getters
 * read it back with no checks, so a field never set stays 0.0 or null.
 */
package com.sylezo.complextoolkit.util.map;

/**
 * 一個地圖上的點: its coordinates in degrees, and the title and content its marker shows.
 */
public class PointInfo {
    /**
     * Latitude and longitude are stored exactly as given; no range such as -90 to 90 is enforced
     * here.
     */
    private double latitude;
    private double longitude;
    private String title;
    private String content;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
