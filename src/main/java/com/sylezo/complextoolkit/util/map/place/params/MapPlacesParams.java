package com.sylezo.complextoolkit.util.map.place.params;

import java.util.HashMap;

/**
 * 使用 Google Place APi 的各種參數設定
 */

public class MapPlacesParams {
    /**
     * This map holds every query parameter. Each setter writes both its field and this map, so the
     * two stay in step only through the setters.
     */
    private HashMap<String, Object> params;
    private String key, query, location, rankby, keyword, language, name, types, placeid,
            reference;
    private double radius;
    private int minprice, maxprice;
    private boolean opennow, pagetoken, zagatselected, extensions;

    /**
     * Primitive fields start at 0 or false, but nothing is added to params until a setter runs.
     */
    public MapPlacesParams() {
        params = new HashMap<>();
    }

    public String getKey() {
        return key;
    }

    /**
     * 設定要使用 place 的需要的Google Api key
     * 參考來源 :https://developers.google.com/places/web-service/get-api-key?hl=zh-tw
     *
     * @param key Google Place Map Api，解鎖功能用
     */
    public void setKey(String key) {
        this.key = key;
        // A null key is still stored, because HashMap accepts null values.
        params.put("key", key);
    }

    public String getQuery() {
        return query;
    }

    /**
     * 設定地點搜尋的資訊
     * 例如 : 搜尋信貨銀行，那就 = 信貨銀行 ， 搜尋高雄義大世界 =  高雄義大世界
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     * 搜尋結果有沒有太精確，可以設定此參數來解決
     *
     * @param query
     */
    public void setQuery(String query) {
        this.query = query;
        params.put("query", query);
    }

    public String getLocation() {
        return location;
    }

    /**
     * 從指定的位置為中心搜尋
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     *
     * @param location 經緯度座標點，例如(52.370216,4.895168)
     */
    public void setLocation(String location) {
        this.location = location;
        params.put("location", location);
    }

    public double getRadius() {
        return radius;
    }

    /**
     * 指定的位置範圍搜尋，單位為公尺
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     *
     * @param radius 距離不得超過  50000
     */
    public void setRadius(double radius) {
        // Values above 50000 are clamped to 50000, for example 80000 becomes 50000. Zero and
        // negative values pass through unchanged.
        if (radius > 50000) {
            this.radius = 50000;
        } else {
            this.radius = radius;
        }
        // The map gets a boxed Double, so a radius of 1500 is held as 1500.0.
        params.put("radius", this.radius);
    }

    public String getRankby() {
        return rankby;
    }

    /**
     * 優先條件排序
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     *
     * @param rankby Prominence - 會優先使用人氣並通過 reviews、entity type、rank in search result、link count 等多個條件，來決定搜尋結果順序
     *               Distance - 會把指定地點最近的排最先，設定此條件，radius 參數無法使用
     */
    public void setRankby(String rankby) {
        // The comparison is case-sensitive, so "Distance" becomes "prominence". A null rankby
        // throws NullPointerException here.
        if (rankby.equals("distance")) {
            this.rankby = rankby;
        } else {
            this.rankby = "prominence"; //default
        }
        params.put("rankby", this.rankby);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * 給予更多搜尋條件，不需要，使用 query 就行了
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        params.put("keyword", keyword);
    }

    public String getLanguage() {
        return language;
    }

    /**
     * 結果傳遞回時使用何種語言
     * 參考來源 : https://developers.google.com/places/web-service/search#PlaceSearchRequests
     *
     * @param language 預設為 en，要改其他語系則填入 zh-TW
     */
    public void setLanguage(String language) {
        this.language = language;
        params.put("language", language);
    }

    public int getMinprice() {
        return minprice;
    }

    /**
     * 搜尋價格等級最小值
     *
     * @param minprice
     */
    public void setMinprice(int minprice) {
        // There is no range check, and minprice is not compared with maxprice.
        this.minprice = minprice;
        params.put("minprice", minprice);
    }

    public int getMaxprice() {
        return maxprice;
    }

    /**
     * 搜尋價格等級最大值
     *
     * @param maxprice
     */
    public void setMaxprice(int maxprice) {
        this.maxprice = maxprice;
        params.put("maxprice", maxprice);
    }

    public String getName() {
        return name;
    }

    /**
     * 對於名稱與 key 過濾，就行跟關鍵字搜尋一樣，建議還是使用 Query 即可
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
        params.put("name", name);
    }

    public boolean isOpennow() {
        return opennow;
    }

    /**
     * 目前是否為開啟的資訊，有需要不回傳 open_now 則設定特定參數
     * 參考來源 : https://developers.google.com/places/web-service/search?hl=zh-tw
     *
     * @param opennow
     */
    public void setOpennow(boolean opennow) {
        this.opennow = opennow;
        // Flags are added with an empty-string value when true and taken out again when false. The
        // same applies to pagetoken, zagatselected and extensions.
        if (opennow)
            params.put("opennow", "");
        else
            params.remove("opennow");
    }

    public String getTypes() {
        return types;
    }

    /**
     * 最多設定 5 個類別
     * 如果有指定這個類別參數，只會檢索符合指定為關鍵詞的結果
     * 參考來源 : https://developers.google.com/places/web-service/supported_types?hl=zh-tw
     *
     * @param types
     */
    public void setTypes(String types) {
        this.types = types;
        params.put("types", types);
    }

    public boolean isPagetoken() {
        return pagetoken;
    }

    /**
     * 查看是否繼續下一頁，回傳的結果是有分頁區隔，50 個以上結果
     * 每頁最多顯示 20 筆結果
     * API 不會馬上回傳下一頁結果，需要延遲幾秒
     * 參考來源 : https://developers.google.com/places/web-service/search
     *
     * @param pagetoken
     */
    public void setPagetoken(boolean pagetoken) {
        this.pagetoken = pagetoken;
        if (pagetoken)
            params.put("pagetoken", "");
        else
            params.remove("pagetoken");
    }

    public boolean isZagatselected() {
        return zagatselected;
    }

    /**
     * This parameter has been deprecated, but is documented here as reference only.
     * 這項設定現在已經棄用，請不要使用
     * 查看是否目前有選取 Zagat 選項
     * 參考來源 : https://developers.google.com/places/web-service/search
     *
     * @param zagatselected
     */
    public void setZagatselected(boolean zagatselected) {
        this.zagatselected = zagatselected;
        if (zagatselected)
            params.put("zagatselected", "");
        else
            params.remove("zagatselected");
    }

    public String getPlaceid() {
        return placeid;
    }

    /**
     * 提供位置在 Google Place 提供詳細資訊
     * 沒有什麼特別的條件
     * @param placeid
     */
    public void setPlaceid(String placeid) {
        this.placeid = placeid;
        params.put("placeid", placeid);
    }

    public String getReference() {
        return reference;
    }

    /**
     * 提供位置在 Google Place 提供詳細資訊
     * 沒有什麼特別的條件
     * @param reference
     */
    public void setReference(String reference) {
        this.reference = reference;
        params.put("reference", reference);
    }

    public boolean isExtensions() {
        return extensions;
    }

    /**
     * 回傳其他地方資訊，這項設定現在已經棄用
     * @param extensions
     */
    public void setExtensions(boolean extensions) {
        this.extensions = extensions;
        if (extensions)
            params.put("extensions", "");
        else
            params.remove("extensions");
    }

    /**
     * This returns the live map rather than a copy, so callers' changes alter this object's
     * parameters.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

}
