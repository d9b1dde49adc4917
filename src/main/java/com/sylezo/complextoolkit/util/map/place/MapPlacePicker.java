/*
 * Holds one constant whose ordinal, 0, is the request code MapPlaces starts the place picker with.
 */
package com.sylezo.complextoolkit.util.map.place;

public enum MapPlacePicker {
    PLACE_PICKER;
}
