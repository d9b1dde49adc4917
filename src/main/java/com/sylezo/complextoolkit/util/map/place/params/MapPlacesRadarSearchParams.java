package com.sylezo.complextoolkit.util.map.place.params;

/**
 * Radar Search Api 參數集合
 */

public class MapPlacesRadarSearchParams extends MapPlacesParams {


    /**
     * Radar API，允許您搜尋指定位置 200 公尺內最多 200 個位置，使用 2個 API 取得結果
     * 參考來源 : https://developers.google.com/places/web-service/search#radar-search-requests
     * @param key Google Place Map Api，解鎖功能用
     * @param location 指定位置，從位置為中心在指定的距離範圍內搜尋
     * @param radius 搜尋距離，指定的位置範圍搜尋，單位為公尺，值不得超過 50000
     */
    public MapPlacesRadarSearchParams(String key, String location, double radius) {
        setKey(key);
        setLocation(location);
        // The radius is capped at 50000 by setRadius, the same as for NearBySearch.
        setRadius(radius);
    }

}
