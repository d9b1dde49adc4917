package com.sylezo.complextoolkit.util.map.place.params;

/**
 * TextSearch Api 參數集合
 */

public class MapPlacesTextSearchParams extends MapPlacesParams {

    /**
     * 搜尋任意指定的關鍵字結果，用搜尋列進行搜尋即可
     * 參考來源 : https://developers.google.com/places/web-service/search#TextSearchRequests
     * @param key Google Map Places Api Key，解鎖功能用
     * @param query 地點搜尋的資訊，例如 : 信貨銀行， 高雄義大世界
     */
    public MapPlacesTextSearchParams(String key, String query) {
        // Only key and query are put into params. Other fields stay out until their setters are
        // called.
        setKey(key);
        setQuery(query);
    }
}
