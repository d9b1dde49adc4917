package com.sylezo.complextoolkit.util.map.place.params;

/**
 * NearBySearch Api 參數集合
 */

public class MapPlacesNearBySearchParams extends MapPlacesParams {

    /**
     * 搜尋在指定的位置的附近位置，必須還要指定要在距離範圍內搜尋，不得超過 50 KM（32 mi）
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     * @param key Google Map Places Api Key，解鎖功能用
     * @param location 指定位置，從位置為中心在指定的距離範圍內搜尋
     * @param radius 搜尋距離，指定的位置範圍搜尋，單位為公尺，值不得超過 50000
     */
    public MapPlacesNearBySearchParams(String key, String location, int radius) {
        // This overload goes through the same setters, so an int radius is widened to double and
        // still capped at 50000.
        setKey(key);
        setLocation(location);
        // For example, a radius of 80000 is stored as 50000 here.
        setRadius(radius);
    }

    /**
     * 搜尋在指定的位置的附近位置，不指定距離範圍
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     * @param key Google Map Places Api Key，解鎖功能用
     * @param location 指定位置，從位置為中心在指定的距離範圍內搜尋
     * @param rankby Prominence - 會優先使用人氣並通過 reviews、entity type、rank in search result、link count 等多個條件，來決定搜尋結果順序
     *               Distance - 會把指定地點最近的排最先，設定此條件，radius 參數無法使用
     *               One of:
     *               'prominence': This option sorts results based on their importance.
     *                              Ranking will favor prominent places within the specified area.
     *                              Prominence can be affected by a place's ranking in Google's index,
     *                              the number of check-ins from your application, global popularity,
     *                              and other factors.
     *               'distance': This option biases search results in ascending order by
     *                           their distance from the specified location.
     *                           When distance is specified, then one or more of keyword, name,
     *                           or types is required.
     */
    public MapPlacesNearBySearchParams(String key, String location, String rankby) {
        setKey(key);
        setLocation(location);
        // This overload never sets radius. Any rankby other than the exact string "distance" is
        // stored as "prominence".
        setRankby(rankby);
    }


}
