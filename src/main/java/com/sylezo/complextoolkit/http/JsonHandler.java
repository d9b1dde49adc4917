/*
 * Callback base whose methods do nothing, so a caller overrides only those it needs. HttpControl's
 * response handler calls the one that matches the reply: success with a JSON object, array or
 * text, or failure with a text, array or object error body.
 */
package com.sylezo.complextoolkit.http;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: JSON数据处理类
 */
public class JsonHandler {
    public void onSuccessForObject(int statusCode, Header[] headers, JSONObject response){}
    public void onSuccessForArray(int statusCode, Header[] headers, JSONArray response){}
    public void onSuccessForTxt(int statusCode, Header[] headers, String response){}
    public void onFailForString(int statusCode, Header[] headers, String errorResponse, Throwable throwable){}
    public void onFailForArray(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse){}
    public void onFailForObject(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse){}
}
