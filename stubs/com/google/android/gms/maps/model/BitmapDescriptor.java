// Stand-in for the Google Maps SDK (a map renderer is not rebuilt here): a marker's icon,
// a drawable resource id or, with 0, the default marker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
