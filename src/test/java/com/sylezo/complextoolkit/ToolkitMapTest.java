/*
 * Checks MapSetting, ClusterMarker and MapPlaces on a map fragment hosted in a bare
 * AppCompatActivity, reading back through mMap what each call put on the map. setUp themes the
 * activity, adds a SupportMapFragment into a container with the id MAP, and only then builds
 * MapSetting on that id. Each test therefore starts from an empty map.
 */
package com.sylezo.complextoolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.sylezo.complextoolkit.util.map.MapSetting;
import com.sylezo.complextoolkit.util.map.PointInfo;
import com.sylezo.complextoolkit.util.map.cluster.ClusterMarker;
import com.sylezo.complextoolkit.util.map.cluster.ClusterMarkerLocation;
import com.sylezo.complextoolkit.util.map.place.MapPlaces;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolkitMapTest {
    /**
     * The container's view id, used by setContentView, the fragment transaction and MapSetting
     * alike.
     */
    private static final int MAP = 0x7f7f0002;
    private AppCompatActivity activity;
    private MapSetting map;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Must come before setContentView, which in an AppCompatActivity requires an AppCompat
        // theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        FrameLayout container = new FrameLayout(activity);
        container.setId(MAP);
        activity.setContentView(container);
        // commitNow adds the fragment synchronously, so it is already present when MapSetting is
        // built with the same id on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(MAP, new SupportMapFragment()).commitNow();
        map = new MapSetting(activity, MAP);
        // Runs the work that setup posted to the main looper before any test reads map.mMap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void mapKeepsMarkersShapesCameraAndTheDevicesLocation() {
        GoogleMap google = map.mMap;
        PointInfo point = new PointInfo();
        point.setLatitude(25.0339);
        point.setLongitude(121.5645);
        point.setTitle("台北101");
        point.setContent("信義區");
        map.addMarker(point);
        assertEquals("台北101", google.getMarkers().get(0).getTitle());
        assertEquals(121.5645, google.getMarkers().get(0).getPosition().longitude, 1e-9);

        // The assertion expects the argument times 1000: 2 becomes a radius of 2000, the metres
        // GoogleMap circles use.
        map.addCircle(at(25.03, 121.56), 2);
        assertEquals(2000, google.getCircles().get(0).getRadius(), 1e-9);
        map.addPolyline(Arrays.asList(new LatLng(25, 121), new LatLng(25.1, 121.1)));
        assertEquals(2, google.getPolylines().get(0).getPoints().size());
        map.addPolygon(Arrays.asList(new LatLng(25, 121), new LatLng(25.1, 121), new LatLng(25, 121.1)));
        assertEquals(0x55FF0000, google.getPolygons().get(0).getFillColor());
        // Zoom 12 is passed through unchanged, and the camera target takes the Location's
        // coordinates.
        map.moveCamera(at(24.15, 120.67), 12);
        assertEquals(24.15, google.getCameraTarget().latitude, 1e-9);
        assertEquals(12, google.getCameraZoom(), 0);

        // The permission, an enabled GPS provider and a simulated fix are all in place before
        // getMyLocation. The expected 25.04 is the simulated fix, not the point used for the
        // circle or the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(at(25.04, 121.56));
        assertEquals(25.04, map.getMyLocation().getLatitude(), 1e-9);
    }

    @Test
    public void clusterGroupsNearItemsAndKeepsFarOnesApart() {
        ClusterMarker clusters = new ClusterMarker(activity, map.mMap);
        // Two points about 0.0001 degrees apart are added through the varargs form, and one far
        // point through the list form.
        clusters.addClusterMarker(new ClusterMarkerLocation(25.0339, 121.5645, "台北101", ""),
                new ClusterMarkerLocation(25.0340, 121.5646, "信義", ""));
        clusters.addClusterMarker(Arrays.asList(new ClusterMarkerLocation(24.1477, 120.6736, "台中", "")));
        List<String> clicked = new ArrayList<>();
        clusters.setOnClusterClickListener(cluster -> clicked.add("cluster of " + cluster.getSize()));
        ClusterManager<ClusterMarkerLocation> manager = clusters.getClusterManager();
        // The camera moves to zoom 10 before cluster(), so the grouping is worked out at that
        // zoom. The near pair is expected as one marker titled with its size, 2, and the far point
        // as a second marker.
        map.moveCamera(at(25, 121), 10);
        manager.cluster();
        List<MarkerOptions> markers = map.mMap.getMarkers();
        assertEquals(2, markers.size());
        assertEquals("2", markers.get(0).getTitle());
        // Clicking the cluster marker is expected to reach the listener set above with a cluster
        // of size 2.
        manager.onMarkerClick(markers.get(0));
        assertEquals(Arrays.asList("cluster of 2"), clicked);
    }

    @Test
    public void kmlFileRoutesAreDrawn() throws Exception {
        StringBuilder kml = new StringBuilder("<kml><Document>");
        for (int route = 0; route < 2; route++) {
            for (int block = 0; block < 3; block++) {
                // Route 0 blocks start at longitudes 121.00, 121.01 and 121.02, and route 1 blocks
                // at 122.00, 122.01 and 122.02. Each placemark is a two-point line written
                // longitude first, as KML orders its coordinates.
                double lng = 121 + route + block * 0.01;
                kml.append("<Placemark><LineString><coordinates>").append(lng).append(",25.0,0.0 ")
                        .append(lng + 0.001).append(",25.001,0.0</coordinates></LineString></Placemark>");
            }
        }
        kml.append("</Document></kml>");
        File file = new File(activity.getCacheDir(), "routes.kml");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(kml.toString().getBytes("UTF-8"));
        }
        map.drawKmlToMap(file.getPath());
        // The six placemarks are expected as two polylines, the second holding 3 placemarks × 2
        // points = 6 points.
        assertEquals(2, map.mMap.getPolylines().size());
        assertEquals(6, map.mMap.getPolylines().get(1).getPoints().size());

        // Tuples with a height, or with none, read the same points.
        String route = "<Placemark><LineString><coordinates>121.0,25.05,12.5 121.001,25.051</coordinates></LineString></Placemark>";
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("<kml><Document>" + route + route + route + "</Document></kml>").getBytes("UTF-8"));
        }
        map.drawKmlToMap(file.getPath());
        // The first file's two lines remain, so the three repeated placemarks form one third line.
        // Its point at index 2 starts the second placemark, at latitude 25.05.
        assertEquals(3, map.mMap.getPolylines().size());
        assertEquals(25.05, map.mMap.getPolylines().get(2).getPoints().get(2).latitude, 1e-9);
    }

    @Test
    public void placePickerAnswerIsLookedUpById() throws Exception {
        MapPlaces places = new MapPlaces(activity, true, true);
        // clientConnect precedes startPlacePicker, which the test expects to start an activity for
        // result with PlacePicker.ACTION.
        places.clientConnect();
        places.startPlacePicker(25.0339, 121.5645);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlacePicker.ACTION, pick.getAction());
        Intent answer = new Intent().putExtra("place_id", "P1").putExtra("place_name", "台北101")
                .putExtra("latitude", 25.0339).putExtra("longitude", 121.5645);
        // The place is built from the extras put on the answer Intent.
        Place picked = places.getPlacesData(answer);
        assertEquals("台北101", picked.getName());
        // The first getPlaceData only starts the lookup. Once the looper has run it, the second
        // call is expected to return the place with id P1.
        places.getPlaceData("P1");
        shadowOf(Looper.getMainLooper()).idle();
        Place found = places.getPlaceData("P1");
        assertNotNull(found);
        assertEquals("P1", found.getId());
    }
}
