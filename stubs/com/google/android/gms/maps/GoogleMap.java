// Stand-in for the Google Maps SDK's GoogleMap (a map renderer is not rebuilt here): it draws
// nothing and keeps what it is given, the markers, circles, polylines, polygons and the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<PolygonOptions> polygons = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom = 2;

    /**
     * Returns the options given, where the Maps SDK returns a Marker drawn on the map.
     */
    public MarkerOptions addMarker(MarkerOptions options) {
        markers.add(options);
        return options;
    }

    public CircleOptions addCircle(CircleOptions options) {
        circles.add(options);
        return options;
    }

    public PolylineOptions addPolyline(PolylineOptions options) {
        polylines.add(options);
        return options;
    }

    public PolygonOptions addPolygon(PolygonOptions options) {
        polygons.add(options);
        return options;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /**
     * Jumps at once with no animation, unlike the Maps SDK.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public List<CircleOptions> getCircles() {
        return circles;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    public List<PolygonOptions> getPolygons() {
        return polygons;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }
}
