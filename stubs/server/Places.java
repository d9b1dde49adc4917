// The server replacement's part for the toolkit (see ApiServer): the Places web API's nearby,
// text, radar and details searches over the places of its data file, and the version JSON that
// CheckVersionManager reads from a custom address.
package server;

import android.location.Location;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

final class Places {
    private final JsonObject data;
    private final String base;

    Places(JsonObject data, String base) {
        this.data = data;
        this.base = base;
    }

    /** The answer for a toolkit path, or null when the path is not one. */
    JsonObject answer(String path, HttpUrl url) {
        switch (path) {
            case "/version.json": {
                JsonObject version = new JsonObject();
                version.add("version", data.get("customVersion"));
                version.addProperty("url", base + "download/designer.apk");
                return version;
            }
            case "/maps/api/place/nearbysearch/json":
            case "/maps/api/place/radarsearch/json":
                return search(url, path.contains("radar"));
            case "/maps/api/place/textsearch/json": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement place : data.getAsJsonArray("places")) {
                    String text = place.getAsJsonObject().get("name").getAsString() + " " + place.getAsJsonObject().get("formatted_address").getAsString();
                    boolean all = true;
                    // A place is kept only when every word of the query appears exactly,
                    // case-sensitive, in its name or address, and places stay in data order; the
                    // Places API text search matches loosely and ranks by relevance.
                    for (String word : String.valueOf(url.queryParameter("query")).trim().split("\\s+")) {
                        all &= text.contains(word);
                    }
                    if (all) {
                        found.add(shape(place.getAsJsonObject(), false, true));
                    }
                }
                return results(found);
            }
            case "/maps/api/place/details/json": {
                JsonObject answer = status(false);
                for (JsonElement place : data.getAsJsonArray("places")) {
                    if (place.getAsJsonObject().get("place_id").getAsString().equals(url.queryParameter("placeid"))) {
                        JsonObject result = shape(place.getAsJsonObject(), false, true);
                        result.add("vicinity", place.getAsJsonObject().get("vicinity"));
                        result.add("formatted_phone_number", place.getAsJsonObject().get("formatted_phone_number"));
                        result.add("website", place.getAsJsonObject().get("website"));
                        answer = status(true);
                        answer.add("result", result);
                    }
                }
                if (!answer.has("result")) {
                    answer.addProperty("status", "NOT_FOUND");
                }
                return answer;
            }
            default:
                return null;
        }
    }

    /** The places within the radius of the location (or all, nearest first, by rankby=distance). */
    private JsonObject search(HttpUrl url, boolean radar) {
        // Unlike the Places API, which ranks nearby results by prominence unless rankby=distance
        // is sent and returns them in pages of twenty, this search ignores rankby, always sorts by
        // distance, nearest first, and returns every match at once.
        String[] location = String.valueOf(url.queryParameter("location")).split(",");
        double lat = Double.parseDouble(location[0]);
        double lng = Double.parseDouble(location[1]);
        String radius = url.queryParameter("radius");
        double limit = radius == null ? Double.MAX_VALUE : Double.parseDouble(radius);
        String keyword = url.queryParameter("keyword");
        List<JsonObject> found = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            float[] distance = new float[1];
            Location.distanceBetween(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble(), distance);
            // The keyword is matched only as a case-sensitive part of the name, while the Places
            // API also weighs types, address and other content.
            boolean named = keyword == null || place.get("name").getAsString().contains(keyword);
            if (distance[0] <= limit && named) {
                int at = 0;
                while (at < distances.size() && distances.get(at) < distance[0]) {
                    at++;
                }
                distances.add(at, distance[0]);
                found.add(at, shape(place, radar, false));
            }
        }
        return results(found);
    }

    private static JsonObject shape(JsonObject place, boolean radar, boolean address) {
        JsonObject result = new JsonObject();
        result.add("place_id", place.get("place_id"));
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        result.add("geometry", geometry);
        if (!radar) {
            result.add("name", place.get("name"));
            result.add("types", place.get("types"));
            result.add(address ? "formatted_address" : "vicinity", place.get(address ? "formatted_address" : "vicinity"));
        }
        return result;
    }

    private static JsonObject results(List<JsonObject> found) {
        JsonObject answer = status(!found.isEmpty());
        JsonArray results = new JsonArray();
        found.forEach(results::add);
        answer.add("results", results);
        return answer;
    }

    private static JsonObject status(boolean found) {
        JsonObject answer = new JsonObject();
        answer.add("html_attributions", new JsonArray());
        answer.addProperty("status", found ? "OK" : "ZERO_RESULTS");
        return answer;
    }
}
