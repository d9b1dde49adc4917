// Stand-in for android-maps-utils clustering (its map is the stand-in GoogleMap): an item on a map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
