// Stand-in for the old Google Places SDK (switched off by Google, served nowhere). Google's place
// database is not rebuilt: the places this device knows are those the place picker handed back.
// A look-up by id finds those; the current place is the known place nearest to the device's
// last location, within 100 m.
package com.google.android.gms.location.places;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Places {
    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");
    public static final Api PLACE_DETECTION_API = new Api("Places.PLACE_DETECTION_API");
    public static final GeoDataApi GeoDataApi = new GeoDataApi();
    public static final PlaceDetectionApi PlaceDetectionApi = new PlaceDetectionApi();

    private static final Map<String, Place> known = new LinkedHashMap<>();

    private Places() {
    }

    /** The stand-in's own: the place picker hands the chosen place on to the look-ups here. */
    public static void remember(Place place) {
        known.put(place.getId(), place);
    }

    public static final class GeoDataApi {
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> found = new ArrayList<>();
            for (String id : placeIds) {
                if (known.containsKey(id)) {
                    found.add(known.get(id));
                }
            }
            return new PendingResult<>(new PlaceBuffer(found));
        }
    }

    public static final class PlaceDetectionApi {
        public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, Object filter) {
            List<PlaceLikelihood> likely = new ArrayList<>();
            Location here = LocationServices.FusedLocationApi.getLastLocation(client);
            if (here != null) {
                for (Place place : known.values()) {
                    float[] distance = new float[1];
                    Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                            place.getLatLng().latitude, place.getLatLng().longitude, distance);
                    if (distance[0] <= 100) {
                        likely.add(new PlaceLikelihood(place, 1 - distance[0] / 100));
                    }
                }
            }
            return new PendingResult<>(new PlaceLikelihoodBuffer(likely));
        }
    }
}
