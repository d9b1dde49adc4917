/*
 * Wraps a Google map and fused location services for an activity or fragment. The map-fragment
 * constructors request the map asynchronously, and onMapReady stores it in mMap and notifies the
 * optional custom callback. Until then, markers, circles and camera moves do nothing, while
 * polylines and polygons need mMap already set. Location work follows the host lifecycle: onResume
 * checks GPS and permission, builds the GoogleApiClient and connects it,
 * onRequestPermissionsResult retries after the permission prompt, and onStop removes updates and
 * disconnects. Last-location reads and location updates go through apiClient and so need it
 * connected.
 */
package com.sylezo.complextoolkit.util.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * 集中管理地圖相關功能
 */
public class MapManager implements Map {

    private final String TAG = "MapManager";
    private Context context;
    /**
     * Request code passed to requestPermissions, so the host can match this request in its own
     * permission-result callback and then call onRequestPermissionsResult here.
     */
    public final int PERMISSION_REQUEST = 80;
    public GoogleMap mMap;
    private LocationManager manager;
    protected BitmapDescriptor locationIcon;
    /**
     * Set by setOnMapReadyCallback; lets callers start drawing once the map exists.
     */
    private OnMapReadyCallbackForCustom onMapReadyCallback;

    private LocationRequest mLocationRequest;
    public GoogleApiClient apiClient;
    /**
     * Kept so onStop can remove the same listener that startLocationUpdates registered.
     */
    private LocationListener locationListener;

    /**
     * Requests no map and skips init, so locationIcon stays null until setIcon or init is called.
     */
    public MapManager(Context context) {
        this.context = context;
    }

    /**
     * Activity使用
     */
    public MapManager(AppCompatActivity context, @IdRes int mapFragmentId) {
        this.context = context;
        //取得地圖
        SupportMapFragment map = (SupportMapFragment) context.getSupportFragmentManager().findFragmentById(mapFragmentId);
        // Registers this object as the OnMapReadyCallback; mMap stays null until the map calls
        // back.
        map.getMapAsync(this);

        init();
    }

    /**
     * Fragment or DialogFragment使用
     */
    public MapManager(Fragment context, @IdRes int mapFragmentId) {
        // The hosting activity serves as context, so the fragment must be attached;
        // requestPermission later casts this context to Activity.
        this.context = context.getActivity();
        //取得地圖
        SupportMapFragment map = (SupportMapFragment) context.getChildFragmentManager().findFragmentById(mapFragmentId);
        map.getMapAsync(this);

        init();
    }

    /**
     * 初始化GoogleApiClient
     */
    public void initApiClient(GoogleApiClient.ConnectionCallbacks ConnectedCallback) {
        // Built only once, so later calls keep the first connection callback even if a different
        // one is passed.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(ConnectedCallback)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    //檢查GPS有沒有打開
    public boolean isGPSEnable(boolean isRequest) {
        if (manager == null) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // This only opens the location settings screen. The returned state is read at once, before
        // the user can act there, so in this case it still reports GPS as off.
        if (isRequest && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(i);
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (this.onMapReadyCallback != null) {
            this.onMapReadyCallback.onMapReady();
        }
    }

    public void onResume(GoogleApiClient.ConnectionCallbacks ConnectedCallback) {
        // Passing true may open the settings screen or ask for permission; the client connects
        // only once GPS and a location permission are both available.
        if (permissionCheck(true)) {
            initApiClient(ConnectedCallback);
            if (!apiClient.isConnected()) {
                apiClient.connect();
            }
        }
    }

    public void onStop() {
        // Updates are removed while the client is still connected, because removal goes through
        // the client; the disconnect comes after.
        if (apiClient != null && apiClient.isConnected()) {
            if (locationListener != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationListener);
            }
        }
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    public void onRequestPermissionsResult(GoogleApiClient.ConnectionCallbacks ConnectedCallback) {
        // Passes false so a refused permission does not trigger another prompt right away.
        if (permissionCheck(false)) {
            initApiClient(ConnectedCallback);
            apiClient.connect();
        }
    }

    //檢查GPS是否開啟及是否已取得定位權限
    public boolean permissionCheck(boolean isRequest) {
        // Returns true only when GPS is on and fine or coarse location is granted; with GPS off it
        // returns false without checking permission.
        if (isGPSEnable(isRequest)) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (isRequest) {
                    requestPermission();
                }
            } else {
                return true;
            }
        }
        return false;
    }

    //要求定位權限
    public void requestPermission() {
        // The cast requires the context to be an Activity, which the map-fragment constructors
        // supply.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        }, PERMISSION_REQUEST);
    }

    //取出我的位子
    public Location getUserLocation() throws Exception {
        // Returns null when GPS or permission is missing, and throws NullPointerException when the
        // client has no last fix yet; apiClient must be connected.
        if (permissionCheck(false)) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (location == null) {
                throw new NullPointerException("抓不到GPS座標");
            } else {
                return location;
            }
        }
        return null;
    }

    //開始監聽位置變化
    public void startLocationUpdates(LocationListener listener, int IntervalSecond, int FastestIntervalSecond) {
        locationListener = listener;
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Seconds are converted to milliseconds, so 10 gives 10000 ms; the fastest interval bounds
        // how often updates may be delivered.
        mLocationRequest.setInterval(1000 * IntervalSecond);
        mLocationRequest.setFastestInterval(1000 * FastestIntervalSecond);
        // Needs a connected apiClient; the listener was stored above so onStop can unregister it.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, mLocationRequest, listener);
    }

    /*******************功能系列******************/
    //換位置指標
    public MapManager setIcon(int resourceId) {
        locationIcon = BitmapDescriptorFactory.fromResource(resourceId);
        return this;
    }

    //新增位置標記
    public void addMarker(Location location) {
        addMarkerToMap(location, null);
    }

    //新增帶有dialog的位置標記
    public void addMarker(Location location, String markerTitle) {
        // The icon current at call time is set on these options, so later setIcon calls do not
        // change this marker.
        addMarkerToMap(location, new MarkerOptions().icon(locationIcon).title(markerTitle));
    }

    //新增帶有dialog的位置標記
    public void addMarker(Location location, MarkerOptions options) {
        addMarkerToMap(location, options);
    }

    private void addMarkerToMap(Location location, MarkerOptions options) {
        if (mMap != null) {
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            // Without options the marker gets only the position and the current icon. Given
            // options keep their own title, icon and snippet and only receive the position.
            if (options == null) {
                mMap.addMarker(new MarkerOptions().position(latlng).icon(locationIcon));
            } else {
                // position() sets the coordinate on the caller's options object and returns it, so
                // that object itself is changed.
                mMap.addMarker(options.position(latlng));
            }
        }
    }

    //新增圓
    public void addCircle(Location location, float radius, int fillColor) {
        if (mMap != null) {
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            // The radius argument is multiplied by 1000 before being passed as metres, so it is
            // read as kilometres: 1.5 gives a 1500 m circle with no outline.
            mMap.addCircle(new CircleOptions().center(latlng)
                    .radius(radius * 1000).strokeWidth(0).fillColor(fillColor));
        }
    }

    //新增圓
    public void addCircle(Location location, float radius) {
        addCircle(location, radius, 0x550000FF);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, String.valueOf(connectionResult.getErrorMessage()));
    }

    //移動鏡頭位置
    public MapManager moveCamera(Location location, int zoom, final boolean needAnimate) {
        // A null map or location logs and skips the move; this is still returned so chained calls
        // continue.
        if (mMap != null && location != null) {
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            if (needAnimate) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
            }
        } else {
            Log.d(TAG, "location or map is null.");
        }
        return this;
    }

    //移動鏡頭位置
    public MapManager moveCamera(Location location, int zoom) {
        moveCamera(location, zoom, true);
        return this;
    }

    //移動鏡頭位置
    public MapManager moveCamera(Location location) {
        // Defaults to zoom 16 with animation.
        moveCamera(location, 16, true);
        return this;
    }

    //移動鏡頭位置
    public MapManager moveCamera(Location location, boolean needAnimate) {
        moveCamera(location, 16, needAnimate);
        return this;
    }

    /**
     * Called by both map-fragment constructors to set the default marker icon used until setIcon
     * is called.
     */
    @Override
    public void init() {
        //設置預設圖片
        locationIcon = BitmapDescriptorFactory.defaultMarker();
    }

    /**
     * Unlike markers, this draws straight on mMap, so it must run after onMapReady.
     */
    public void addPolyline(List<LatLng> points, int lineColor, float width) {
        PolylineOptions pl = new PolylineOptions();
        for (int i = 0; i < points.size(); i++) {
            pl.add(points.get(i));
        }
        pl.color(lineColor).width(width);
        mMap.addPolyline(pl);
    }

    public void addPolyline(List<LatLng> points) {
        addPolyline(points, 0xFF0000FF, 10);
    }

    //計算兩點距離
    public float get2PointDistance(Location startLocation, Location endLocation) {
        // Straight-line distance in metres, as computed by Location.distanceTo.
        return startLocation.distanceTo(endLocation);
    }

    public void addPolygon(List<LatLng> points, int filledColor) {
        PolygonOptions opts = new PolygonOptions();
        for (LatLng point : points) {
            opts.add(point);
        }
        // Clickable with no outline, so only the fill marks the area.
        opts.clickable(true).fillColor(filledColor).strokeWidth(0);
        mMap.addPolygon(opts);
    }

    //使用polygon畫出是用來標記範圍的
    public void addPolygon(List<LatLng> points) {
        addPolygon(points, 0x55FF0000);
    }

    public void addPolygon(PolygonOptions options) {
        mMap.addPolygon(options);
    }

    /**
     * 地圖載入完成時的回呼
     */
    public interface OnMapReadyCallbackForCustom {
        void onMapReady();
    }

    public void setOnMapReadyCallback(OnMapReadyCallbackForCustom callback) {
        onMapReadyCallback = callback;
    }

    /**
     * Reads the last fix straight from LocationManager, without the GoogleApiClient; returns null
     * when neither location permission is granted.
     */
    public Location getMyLocation() throws NullPointerException {
        // Get LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Create a criteria object to retrieve provider
        Criteria criteria = new Criteria();

        // Get Current Location
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        // Get the name of the best provider
        String provider = locationManager.getBestProvider(criteria, false);

        // getBestProvider with enabledOnly false can pick a disabled provider, and
        // getLastKnownLocation returns null when that provider has no stored fix.
        return locationManager.getLastKnownLocation(provider);
    }
}
