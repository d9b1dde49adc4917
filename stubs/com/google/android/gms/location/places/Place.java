// Stand-in for the old Google Places SDK (switched off by Google, served nowhere): a place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final String id;
    private final CharSequence name;
    private final LatLng latLng;

    public Place(String id, CharSequence name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** A copy that outlives its buffer; a stand-in place is never released, so it is itself. */
    public Place freeze() {
        return this;
    }
}
