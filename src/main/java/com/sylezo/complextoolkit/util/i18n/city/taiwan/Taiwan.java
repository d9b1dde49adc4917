package com.sylezo.complextoolkit.util.i18n.city.taiwan;

/**
 * Taiwan's 22 cities and counties, in the order of TaiwanCityEn's allCity: each ordinal is the
 * index of the city's name and of its row of areas.
 */
public enum Taiwan {
    KEELUNG_CITY, TAIPEI_CITY, NEW_TAIPEI_CITY, TAOYUAN_CITY,
    HSINCHU_CITY, HSINCHU_COUNTY, MIAOLI_COUNTY,
    TAICHUNG_CITY, CHANGHUA_COUNTY, NANTOU_COUNTY, YUNLIN_COUNTY,
    CHIAYI_CITY, CHIAYI_COUNTY, TAINAN_CITY,
    KAOHSIUNG_CITY, PINGTUNG_COUNTY,
    TAITUNG_COUNTY, HUALIEN_COUNTY,
    YILAN_COUNTY, PENGHU_COUNTY, KINMEN_COUNTY,
    LIENCHIANG_COUNTY
}
