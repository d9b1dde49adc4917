package com.sylezo.complextoolkit.util.json;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON解析器，以Gson實作
 */
public class JSONParser {

    public Gson gson;

    public JSONParser() {
        gson = new Gson();
    }

    public <T> T getJSONData(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 當要解析的物件為List<T>時使用，
     * 此方法的參數data在進行解析時會先將它轉為JSON格式的字串，再反解析成List
     * @param data 原資料，使用List<T>包覆
     * @param clazz 要解析的物件類型
     * @param <T> 自訂，實體類別
     * @return 解析完成的資料
     */
    public <T> List<T> getSpecialJSONData(List<T> data, Class<T> clazz) {
        // Serializing to JSON and reading it back lets Gson rebuild each element as clazz. The
        // ArrayList<clazz> type is built at runtime because a TypeToken cannot capture the type
        // variable T.
        return gson.fromJson(gson.toJson(data),
                $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, clazz));
    }

    /**
     * 要解析的JSON格式如下
     * {
     *  "a": [
     *      {key1: value}
     *      ],
     *  "b": "value"
     * }
     * @param json JSON格式的資料
     * @param clazz 解析的物件類型
     * @param keyWord 要解析哪個value值的關鍵字
     * @param <T> 自訂，實體類別
     * @return 解析完成的資料
     */
    public <T> List<T> getJSONArrayData(String json, Class<T> clazz, String keyWord) {
        // The anonymous TypeToken subclass keeps the full generic type, so each top-level value is
        // read as it stands: a list, an object or a plain value.
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = gson.fromJson(json, type);

        // Stays null when keyWord is not a top-level key, so callers get null rather than an empty
        // list.
        List<T> result = null;
        for (String key : map.keySet()) {
            if (key.equals(keyWord)) {
                // The elements arrive as generic maps, so they are written out again and re-read
                // as clazz.
                result = gson.fromJson(gson.toJson(map.get(key)),
                        $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, clazz));
            }
        }

        return result;
    }
}
