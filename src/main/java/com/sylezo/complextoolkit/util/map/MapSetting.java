/*
 * Extends the map helper with markers built from PointInfo records and route lines read from KML
 * files. Each KML file is read whole into a string and parsed by KmlReader into lists of points.
 * Each list is drawn as one polyline, so the map must be ready before drawing. The narrowed
 * moveCamera and setIcon overloads return MapSetting for chaining.
 */
package com.sylezo.complextoolkit.util.map;

import android.content.Context;
import android.location.Location;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sylezo.complextoolkit.util.map.kml.KmlReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MapSetting extends MapManager {

    public MapSetting(@NonNull Context context) {
        super(context);
    }

    public MapSetting(@NonNull Fragment context, @IdRes int mapFragmentId) {
        super(context, mapFragmentId);
    }

    public MapSetting(@NonNull AppCompatActivity context, @IdRes int mapFragmentId) {
        super(context, mapFragmentId);
    }

    //-----------------start my own implement-----------------
    public void addMarker(PointInfo pointInfo) {
        // The Location only carries the coordinates to the superclass marker method; its provider
        // name is not used otherwise here.
        Location tmp = new Location("location");
        tmp.setLatitude(pointInfo.getLatitude());
        tmp.setLongitude(pointInfo.getLongitude());
        MarkerOptions options = new MarkerOptions();
        options.title(pointInfo.getTitle());
        options.snippet(pointInfo.getContent());
        // Uses the icon current at call time, so setIcon must come before adding markers to change
        // it.
        options.icon(this.locationIcon);
        super.addMarker(tmp, options);
    }

    public void addMultiMarker(List<PointInfo> pis) {
        for (PointInfo pi : pis) {
            addMarker(pi);
        }
    }

    public MapSetting moveCamera(Location pointInfo) {
        // The cast holds because the superclass methods return this, which is a MapSetting.
        return (MapSetting) super.moveCamera(pointInfo);
    }

    public MapSetting moveCamera(Location pointInfo, int level) {
        return (MapSetting) super.moveCamera(pointInfo, level);
    }

    public MapSetting setIcon(int res) {
        return (MapSetting) super.setIcon(res);
    }

    /**
     * 只有線段部分
     */
    public void drawKmlToMap(String fileName) {
        KmlReader reader = new KmlReader();
        // Each inner list of points becomes its own polyline in the default color and width.
        List<List<PointInfo>> points = reader.drawKmlRoute(readKml(fileName));
        for (int i = 0; i < points.size(); i++) {
            List<LatLng> tmp = new ArrayList<>();
            for (PointInfo iTmp : points.get(i)) {
                LatLng LL = new LatLng(iTmp.getLatitude(), iTmp.getLongitude());
                tmp.add(LL);
            }
            this.addPolyline(tmp);
        }
    }

    /**
     * Same as the one-argument form, but passes the given color and width to every line.
     */
    public void drawKmlToMap(String fileName, int lineColor, float width) {
        KmlReader reader = new KmlReader();
        List<List<PointInfo>> points = reader.drawKmlRoute(readKml(fileName));
        for (int i = 0; i < points.size(); i++) {
            List<LatLng> tmp = new ArrayList<>();
            for (PointInfo iTmp : points.get(i)) {
                LatLng LL = new LatLng(iTmp.getLatitude(), iTmp.getLongitude());
                tmp.add(LL);
            }
            this.addPolyline(tmp, lineColor, width);
        }
    }
    /**
     * The text of the KML file at fileName; an unreadable file gives "", which draws nothing.
     */
    private static String readKml(String fileName) {
        try (Scanner scanner = new Scanner(new File(fileName), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so the single token is the
            // whole file; an empty file has no token and yields "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
    //-----------------end my own implement-----------------
}
