// Stand-in for the old Google Places SDK (switched off by Google, served nowhere): a place the
// device may be at, with how likely that is.
package com.google.android.gms.location.places;

public final class PlaceLikelihood {
    private final Place place;
    private final float likelihood;

    PlaceLikelihood(Place place, float likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public Place getPlace() {
        return place;
    }

    public float getLikelihood() {
        return likelihood;
    }

    /** A copy that outlives its buffer; a stand-in likelihood is never released, so it is itself. */
    public PlaceLikelihood freeze() {
        return this;
    }
}
