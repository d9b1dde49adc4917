package com.sylezo.complextoolkit.util.map.place.params;

/**
 * Details Api 參數集合
 */

public class MapPlacesDetailsParams extends MapPlacesParams {

    /**
     * Details API，顯示有關地標、區域、行政區等的詳細資訊
     * 參考來源 : https://developers.google.com/places/web-service/details
     * @param key Google Map Places Api Key，解鎖功能用
     * @param placeid 地點 Id，查詢某地的 ID，傳遞到 placeid 搜尋資訊
     *                想知道 Id 該如何設定，請看文件的 Place Id 區塊
     */
    public MapPlacesDetailsParams(String key, String placeid) {
        // Setting the key first and then placeid puts both entries into the shared params map.
        setKey(key);
        setPlaceid(placeid);
    }

    /**
     * Details API，顯示有關地標、區域、行政區等的詳細資訊
     * 參考來源 : https://developers.google.com/places/web-service/details
     * @param key Google Map Places Api Key，解鎖功能用
     */
    public MapPlacesDetailsParams(String key) {
        // This leaves placeid out of params until setPlaceid or setReference is called on the
        // object.
        setKey(key);
    }

}
