// Stand-in for android-maps-utils' ClusterManager (its map is the stand-in GoogleMap). cluster()
// groups the items it is given into square cells that shrink as the camera zooms in (a cell is
// 1/8 of the width that the world has at that zoom) and puts one marker a group on the map: an
// item's own marker, or one titled with the count at the group's centre.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private final List<MarkerOptions> drawn = new ArrayList<>();
    private final Map<MarkerOptions, Cluster<T>> clusters = new LinkedHashMap<>();
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void cluster() {
        map.getMarkers().removeAll(drawn);
        drawn.clear();
        clusters.clear();
        double cell = 360 / Math.pow(2, map.getCameraZoom()) / 8;
        Map<String, List<T>> groups = new LinkedHashMap<>();
        for (T item : items) {
            String key = Math.floor(item.getPosition().latitude / cell) + ":" + Math.floor(item.getPosition().longitude / cell);
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<T>());
            }
            groups.get(key).add(item);
        }
        for (final List<T> group : groups.values()) {
            double lat = 0;
            double lng = 0;
            for (T item : group) {
                lat += item.getPosition().latitude / group.size();
                lng += item.getPosition().longitude / group.size();
            }
            final LatLng centre = new LatLng(lat, lng);
            MarkerOptions marker = group.size() == 1
                    ? new MarkerOptions().position(group.get(0).getPosition()).title(group.get(0).getTitle()).snippet(group.get(0).getSnippet())
                    : new MarkerOptions().position(centre).title(String.valueOf(group.size()));
            drawn.add(map.addMarker(marker));
            clusters.put(marker, new Cluster<T>() {
                public LatLng getPosition() {
                    return centre;
                }

                public Collection<T> getItems() {
                    return group;
                }

                public int getSize() {
                    return group.size();
                }
            });
        }
    }

    /** A tap on a marker that cluster() put on the map; true when a listener took it. */
    public boolean onMarkerClick(MarkerOptions marker) {
        Cluster<T> cluster = clusters.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }
}
