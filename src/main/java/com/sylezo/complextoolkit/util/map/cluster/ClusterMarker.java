/*
 * Wraps a maps-utils ClusterManager built for one GoogleMap, letting callers add items from a list
 * or from varargs and set cluster and item click listeners that go straight to the manager.
 */
package com.sylezo.complextoolkit.util.map.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import java.util.List;

public class ClusterMarker {
    private ClusterManager<ClusterMarkerLocation> clusterManager;

    public ClusterMarker(Context context, GoogleMap googleMap) {
        clusterManager = new ClusterManager<>(context, googleMap);
    }

    /**
     * Adds each item in order through addItem; an empty list adds nothing, and a null list throws
     * NullPointerException from the loop.
     */
    public void addClusterMarker(List<ClusterMarkerLocation> location) {
        for (ClusterMarkerLocation markerLocation : location) {
            clusterManager.addItem(markerLocation);
        }
    }

    public void addClusterMarker(ClusterMarkerLocation... location) {
        for (ClusterMarkerLocation markerLocation : location) {
            clusterManager.addItem(markerLocation);
        }
    }

    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener clusterClickListener) {
        clusterManager.setOnClusterClickListener(clusterClickListener);
    }

    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener clusterItemClickListener) {
        clusterManager.setOnClusterItemClickListener(clusterItemClickListener);
    }

    /**
     * Returns the manager made in the constructor, for calls this wrapper does not forward.
     */
    public ClusterManager<ClusterMarkerLocation> getClusterManager() {
        return clusterManager;
    }
}
