/*
 * Implements the City lookups over two parallel arrays supplied by a subclass: a list of city
 * names and an area table whose row i belongs to city i. String lookups search the names. Enum
 * lookups accept only Taiwan constants and index by ordinal, so the enum's declaration order must
 * match the name list. getRegion(String) is left to subclasses.
 */
package com.sylezo.complextoolkit.util.i18n.city.taiwan;

import com.sylezo.complextoolkit.util.i18n.city.City;

public abstract class TaiwanCity implements City {

    protected abstract String[] getAllCityData();

    protected abstract String[][] getAllAreaData();

    @Override
    public String[] getAllCity() {
        return getAllCityData();
    }

    /**
     * Linear search by exact, case-sensitive match. A name not in the list, or null, ends the loop
     * and throws NullPointerException.
     */
    @Override
    public String[] getAreas(String city) throws Exception {
        for (int index = 0; index < getAllCityData().length; index++) {
            if (getAllCityData()[index].equals(city)) {
                return getAllAreaData()[index];
            }
        }
        throw new NullPointerException("cannot find city,please check your city name.");
    }

    @Override
    public String[] getAreas(Enum city) {
        if(!(city instanceof Taiwan)){
            throw new NullPointerException("cannot find city,please check your city enum.");
        }
        return getAllAreaData()[city.ordinal()];
    }

    @Override
    public String getRegion(Enum city) {
        if(!(city instanceof Taiwan)){
            throw new NullPointerException("cannot find city,please check your city enum.");
        }
        return getRegion(getAllCityData()[city.ordinal()]);
    }
}
