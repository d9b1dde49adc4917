/*
 * Wraps one point for the Maps clustering utility. The constructor builds the LatLng once, and the
 * ClusterItem getters hand back the same final values each time the clusterer asks for them.
 */
package com.sylezo.complextoolkit.util.map.cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * 一個要群聚的標記: its position, and the title and snippet of its marker.
 */
public class ClusterMarkerLocation implements ClusterItem {
    /**
     * LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so a longitude of 200
     * reads back as -160.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;

    public ClusterMarkerLocation(double latitude, double longitude, String title, String snippet) {
        this.position = new LatLng(latitude, longitude);
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }
}
