/*
 * Sends Places web-service GET requests on a shared Volley queue and hands the Gson-parsed replies
 * to a MapPlacesComplete. Each public method first asks NetworkChecker; with no network nothing is
 * sent and no callback runs. The three searches share getData and the map field, while details use
 * the detail field; each field is set to a new empty object before the request and replaced by the
 * parsed reply when it arrives. Results reach callers through the callback; the returned object is
 * the empty one made before sending.
 */
package com.sylezo.complextoolkit.util.map.place;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.sylezo.complextoolkit.util.map.place.params.MapPlacesParams;
import com.sylezo.complextoolkit.util.net.NetworkChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MapPlacesUrl {
    // The setting complextoolkit.places points these at another Places server.
    private final String PLACES = System.getProperty("complextoolkit.places", "https://maps.googleapis.com/maps/api/place/");
    /**
     * Every endpoint ends in '?', so getQuery's output is appended directly to form the full URL.
     */
    private final String NEARBY_SEARCH = PLACES + "nearbysearch/json?";
    private final String TEXT_SEARCH = PLACES + "textsearch/json?";
    private final String RADAR_SEARCH = PLACES + "radarsearch/json?";
    private final String PLACE_DETAILS = PLACES + "details/json?";
    /**
     * Last search result: a new MapPlace set in getData, then replaced by the parsed reply; null
     * before any search has been sent.
     */
    private MapPlace map;
    private MapPlaceDetail detail;
    private static RequestQueue queue;
    private Gson gson;
    private NetworkChecker networkChecker;

    public MapPlacesUrl(Context context) {
        this.gson = new Gson();
        // One queue, with its worker threads, serves every instance.
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        this.networkChecker = NetworkChecker.getInstance(context);
    }

    public MapPlace getNearBySearchPlaceData(MapPlacesParams mapPlacesParams, final MapPlacesComplete mapPlacesComplete) {
        // With no network this returns the map field as it stands: null before any search,
        // otherwise the object from the last search.
        return (networkChecker.isNetworkAvailable()) ? getData(NEARBY_SEARCH, mapPlacesParams.getParams(), mapPlacesComplete) : map;
    }

    public MapPlace getTextSearchPlaceData(MapPlacesParams mapPlacesParams, final MapPlacesComplete mapPlacesComplete) {
        return (networkChecker.isNetworkAvailable()) ? getData(TEXT_SEARCH, mapPlacesParams.getParams(), mapPlacesComplete) : map;
    }

    public MapPlace getRadarSearchPlaceData(MapPlacesParams mapPlacesParams, final MapPlacesComplete mapPlacesComplete) {
        return (networkChecker.isNetworkAvailable()) ? getData(RADAR_SEARCH, mapPlacesParams.getParams(), mapPlacesComplete) : map;
    }

    /**
     * Same pattern as getData, but for the details endpoint and the detail field; with no network
     * the empty MapPlaceDetail made just below is returned.
     */
    public MapPlaceDetail getPlaceDetail(MapPlacesParams mapPlacesParams, final MapPlacesComplete mapPlacesComplete) {
        detail = new MapPlaceDetail();
        if (networkChecker.isNetworkAvailable()) {
            JsonObjectRequest request = null;
            try {
                request = new JsonObjectRequest(PLACE_DETAILS + getQuery(mapPlacesParams.getParams()), null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Gson maps the response JSON onto a new MapPlaceDetail, which
                                // replaces the field and goes to the callback.
                                detail = gson.fromJson(response.toString(), MapPlaceDetail.class);
                                mapPlacesComplete.MapPlacesDetail(detail);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mapPlacesComplete.MapPlacesError(error.getMessage());
                                Log.d(getClass().getSimpleName(), error.getMessage(), error);
                            }
                        });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            queue.add(request);
        }
        return detail;
    }

    private MapPlace getData(String url, HashMap<String, Object> placesParams, final MapPlacesComplete mapPlacesComplete) {
        map = new MapPlace();

        JsonObjectRequest request = null;
        try {
            request = new JsonObjectRequest(url + getQuery(placesParams),
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            map = gson.fromJson(response.toString(), MapPlace.class);
                            mapPlacesComplete.MapPlaces(map);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The same message goes to the callback and, with the full error, to
                            // the debug log.
                            mapPlacesComplete.MapPlacesError(error.getMessage());
                            Log.d(getClass().getSimpleName(), error.getMessage(), error);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        queue.add(request);
        return map;
    }

    /**
     * Joins the map as key=value pairs split by '&', in the HashMap's iteration order; keys and
     * values are form-encoded as UTF-8, so a space becomes '+'. For {radius=500, query=pizza bar}
     * the result is, in some order, radius=500&query=pizza+bar; an empty map gives an empty
     * string.
     */
    private String getQuery(HashMap<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append("&");
            }

            stringBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8"));
            stringBuilder.append("=");

            // A null value still sends its key, with an empty value, as 'key='.
            if (param.getValue() == null) {
                stringBuilder.append(URLEncoder.encode("", "UTF-8"));
            } else {
                stringBuilder.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        }
        Log.d(getClass().getSimpleName(), stringBuilder.toString());
        return stringBuilder.toString();
    }
}
