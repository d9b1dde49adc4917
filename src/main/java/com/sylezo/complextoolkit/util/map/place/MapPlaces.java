/*
 * Wraps a GoogleApiClient with the Places geo-data and place-detection APIs for an activity or a
 * fragment. The constructors keep the host, and init builds the client with this object registered
 * for connection events, failure events, both or neither, as the two flags ask. The
 * startPlacePicker methods launch the picker from the host with request code
 * MapPlacePicker.PLACE_PICKER.ordinal(), and getPlacesData reads the picked place back from the
 * result intent. The lookup methods return at once, and their callbacks fill the returned list or
 * the shared place field later.
 */
package com.sylezo.complextoolkit.util.map.place;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.sylezo.complextoolkit.util.map.PointInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Call startPlacePicker in your activity
 * override onConnected(Bundle bundle) & onConnectionFailed(ConnectionResult connectionResult) in your activity
 * onActivityResult(int requestCode, int resultCode, Intent data) in your activity to get return Place data
 * getPlaceData get place info
 */

public class MapPlaces implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built once in init and used by every lookup, connect and unregister call; protected, so
     * subclasses can reach it.
     */
    protected GoogleApiClient apiClient;

    private Activity activity;
    private Fragment fragment;
    private Context context;
    /**
     * Written by the single-id lookup's callback and returned by that lookup; null until a lookup
     * succeeds.
     */
    private Place place;
    /**
     * True only when the fragment constructor ran, so fragment is set whenever this is read as
     * true.
     */
    private boolean isFragment = false;

    public MapPlaces(Activity activity, boolean connectCallback, boolean connectFailCallback) {
        this.activity = activity;
        this.context = activity;

        init(connectCallback, connectFailCallback);
    }

    public MapPlaces(Fragment fragment, boolean connectCallback, boolean connectFailCallback) {
        this.fragment = fragment;
        this.isFragment = true;
        // The context is taken from the fragment's activity once, here, and used for the client
        // and for getPlacesData.
        this.context = fragment.getActivity();

        init(connectCallback, connectFailCallback);
    }

    /**
     * connectCallback registers this object for onConnected and onConnectionSuspended, and
     * connectFailCallback for onConnectionFailed; with both false neither is registered. The
     * client is only built here, not connected.
     */
    private void init(boolean connectCallback, boolean connectFailCallback) {
        if (connectCallback && connectFailCallback) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        } else if (!connectCallback && connectFailCallback) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .addOnConnectionFailedListener(this)
                    .build();
        } else if (connectCallback && !connectFailCallback) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .addConnectionCallbacks(this)
                    .build();
        } else {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .build();
        }
    }

    /**
     * Launches the picker with no bounds, from the fragment or the activity, so the result comes
     * back to that host's onActivityResult.
     */
    public void startPlacePicker() throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        if (isFragment) {
            fragment.startActivityForResult(builder.build(fragment.getActivity()), MapPlacePicker.PLACE_PICKER.ordinal());
        } else {
            activity.startActivityForResult(builder.build(activity), MapPlacePicker.PLACE_PICKER.ordinal());
        }
    }

    /**
     * Centres the picker on cord in a box 0.0005 degrees either way: for latitude 25.0 and
     * longitude 121.5 the corners are 24.9995, 121.4995 and 25.0005, 121.5005.
     */
    public void startPlacePicker(PointInfo cord) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();

        Double offset = 0.0005;

        Double contactCordNorthLat = cord.getLatitude() + offset;
        Double contactCordNorthLng = cord.getLongitude() + offset;

        Double contactCordSouthLat = cord.getLatitude() - offset;
        Double contactCordSouthLng = cord.getLongitude() - offset;

        // LatLngBounds takes the southwest corner first and the northeast corner second.
        LatLng southWestPoint = new LatLng(contactCordSouthLat, contactCordSouthLng);
        LatLng northEastPoint = new LatLng(contactCordNorthLat, contactCordNorthLng);
        LatLngBounds latLngBounds = new LatLngBounds(southWestPoint, northEastPoint);
        builder.setLatLngBounds(latLngBounds);

        if (isFragment) {
            fragment.startActivityForResult(builder.build(fragment.getActivity()), MapPlacePicker.PLACE_PICKER.ordinal());
        } else {
            activity.startActivityForResult(builder.build(activity), MapPlacePicker.PLACE_PICKER.ordinal());
        }
    }

    /**
     * Same box as the PointInfo overload, built from two boxed values; a null lat or lng throws
     * NullPointerException when unboxed.
     */
    public void startPlacePicker(Double lat, Double lng) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();

        Double offset = 0.0005;

        Double contactCordNorthLat = lat + offset;
        Double contactCordNorthLng = lng + offset;

        Double contactCordSouthLat = lat - offset;
        Double contactCordSouthLng = lng - offset;

        LatLng southWestPoint = new LatLng(contactCordSouthLat, contactCordSouthLng);
        LatLng northEastPoint = new LatLng(contactCordNorthLat, contactCordNorthLng);
        LatLngBounds latLngBounds = new LatLngBounds(southWestPoint, northEastPoint);
        builder.setLatLngBounds(latLngBounds);

        if (isFragment) {
            fragment.startActivityForResult(builder.build(fragment.getActivity()), MapPlacePicker.PLACE_PICKER.ordinal());
        } else {
            activity.startActivityForResult(builder.build(activity), MapPlacePicker.PLACE_PICKER.ordinal());
        }
    }

    /**
     * Pass the Intent from onActivityResult for request code PLACE_PICKER.ordinal(); the place is
     * read with the context saved at construction.
     */
    public Place getPlacesData(Intent data) {
        return PlacePicker.getPlace(data, context);
    }

    /**
     * The callback stores its result in the shared place field when the lookup finishes, while
     * this method returns that field as it stands at return, so a new result reaches callers only
     * on a later read; a failed lookup leaves the older value.
     */
    public Place getPlaceData(String place_id) {
        Places.GeoDataApi.getPlaceById(apiClient, place_id)
                .setResultCallback(new ResultCallback<PlaceBuffer>() {
                    @Override
                    public void onResult(PlaceBuffer places) {
                        if (places.getStatus().isSuccess()) {
                            // Only the first place in the buffer is kept, frozen so that it
                            // outlives the buffer.
                            place = places.get(0).freeze();
                        }
                        places.release();
                    }
                });
        return place;
    }

    /**
     * Fills the returned list with frozen copies of every place found for the ids once the lookup
     * succeeds; on failure the list stays empty. The list is returned before the callback runs.
     */
    public List<Place> getPlaceData(String[] place_id) {
        final List<Place> list = new ArrayList<>();
        Places.GeoDataApi.getPlaceById(apiClient, place_id)
                .setResultCallback(new ResultCallback<PlaceBuffer>() {
                    @Override
                    public void onResult(PlaceBuffer places) {
                        if (places.getStatus().isSuccess()) {
                            for (Place place : places) {
                                list.add(place.freeze());
                            }
                        }
                        places.release();
                    }
                });
        return list;
    }

    public List<PlaceLikelihood> getPlaceLikeData() {
        final List<PlaceLikelihood> list = new ArrayList<>();
        // A null filter is passed; every likelihood returned is frozen into the list, which is
        // returned before it is filled.
        Places.PlaceDetectionApi.getCurrentPlace(apiClient, null)
                .setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
                    @Override
                    public void onResult(PlaceLikelihoodBuffer likelyPlaces) {
                        // The buffer is released only after every likelihood has been frozen into
                        // the list, since the loop reads from it.
                        for (PlaceLikelihood placeLikelihood : likelyPlaces) {
                            list.add(placeLikelihood.freeze());
                        }
                        likelyPlaces.release();
                    }
                });
        return list;
    }

    /**
     * Unregisters this object from the client's connection events, so onConnected and
     * onConnectionSuspended stop being called.
     */
    public void closeConnectionCallbacks() {
        apiClient.unregisterConnectionCallbacks(this);
    }

    /**
     * Unregisters this object from the client's failure events, so onConnectionFailed stops being
     * called.
     */
    public void closeConnectionFailedListener() {
        apiClient.unregisterConnectionFailedListener(this);
    }

    public void clientConnect() {
        apiClient.connect();
    }

    public void clientDisconnect() {
        apiClient.disconnect();
    }

    /**
     * These callbacks have empty bodies; events registered in init end here unless a subclass
     * overrides them.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int status) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
