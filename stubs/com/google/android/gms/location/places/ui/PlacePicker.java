// Stand-in for the old Google Places SDK's place picker (switched off by Google, served nowhere):
// the picker screen is the device's; the intent asks for it with the bounds to show, and its
// answer carries the chosen place as the extras "place_id", "place_name", "latitude", "longitude".
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class PlacePicker {
    public static final String ACTION = "com.google.android.gms.location.places.ui.PICK_PLACE";

    private PlacePicker() {
    }

    public static Place getPlace(Intent data, Context context) {
        if (data == null || data.getStringExtra("place_id") == null) {
            return null;
        }
        Place place = new Place(data.getStringExtra("place_id"), data.getStringExtra("place_name"),
                new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)));
        Places.remember(place);
        return place;
    }

    public static class IntentBuilder {
        private LatLngBounds bounds;

        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(ACTION);
            if (bounds != null) {
                intent.putExtra("southwest", new double[]{bounds.southwest.latitude, bounds.southwest.longitude});
                intent.putExtra("northeast", new double[]{bounds.northeast.latitude, bounds.northeast.longitude});
            }
            return intent;
        }
    }
}
