/*
 * Lookup contract for a country's cities: the city names, the areas of each city, and its region.
 */
package com.sylezo.complextoolkit.util.i18n.city;

public interface City {
    String[] getAllCity();

    String[] getAreas(Enum city);

    String[] getAreas(String city) throws Exception;

    String getRegion(Enum city);

    String getRegion(String city);
}
