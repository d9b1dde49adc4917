/*
 * Callback base for MapPlacesUrl results, details and error messages; every method is empty until
 * a subclass overrides it.
 */
package com.sylezo.complextoolkit.util.map.place;

public abstract class MapPlacesComplete {

    public void MapPlaces(MapPlace mapPlace) {

    }

    public void MapPlacesDetail(MapPlaceDetail mapPlaceDetail) {

    }

    public void MapPlacesError(String errorMessage) {

    }
}
