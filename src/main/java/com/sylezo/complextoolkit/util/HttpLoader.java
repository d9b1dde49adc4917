/*
 * Sends asynchronous HTTP requests through two process-wide AsyncHttpClient objects, one used by
 * get and post, the other by httpsGet and httpsPost. The static request methods need no instance.
 * The instance setters apply cookies, retries, timeouts and headers to both clients, so a setting
 * made through any HttpLoader affects later requests from every caller.
 */
package com.sylezo.complextoolkit.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class HttpLoader {


    private Context context;

    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Built with ports 80 and 443 and false as its first argument; the constructor's redirect
     * setting does not reach it.
     */
    private static AsyncHttpClient httpsClient = new AsyncHttpClient(false, 80, 443);
    private PersistentCookieStore cookie;

    public HttpLoader(Context context) {
        this.context = context;
        // The shared client is kept, so headers, timeouts and cookies set on it earlier through
        // any instance stay.
        client.setEnableRedirects(true);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler ResponseHandler) {
        client.get(url, params, ResponseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler ResponseHandler) {
        client.post(url, params, ResponseHandler);
    }

    public static void httpsPost(String url, RequestParams params, AsyncHttpResponseHandler ResponseHandler) {
        httpsClient.post(url, params, ResponseHandler);
    }

    public static void httpsGet(String url, RequestParams params, AsyncHttpResponseHandler ResponseHandler) {
        httpsClient.get(url, params, ResponseHandler);
    }

    public void setCookie() {
        // One persistent store backed by the context is shared by both clients, so both read and
        // write the same cookies.
        cookie = new PersistentCookieStore(context);
        client.setCookieStore(cookie);
        httpsClient.setCookieStore(cookie);
    }

    public void setRetries(int number, int time) {
        client.setMaxRetriesAndTimeout(number, time);
        httpsClient.setMaxRetriesAndTimeout(number, time);
    }

    public void setTimeout(int time) {
        client.setTimeout(time);
        httpsClient.setTimeout(time);
    }

    public void setConnectTimeout(int time) {
        client.setConnectTimeout(time);
        httpsClient.setConnectTimeout(time);
    }

    public void setResponseTimeout(int time) {
        client.setResponseTimeout(time);
        httpsClient.setResponseTimeout(time);
    }

    /**
     * Each header is sent on every later request of both clients.
     */
    public void addHeader(String key, String data) {
        client.addHeader(key, data);
        httpsClient.addHeader(key, data);
    }
}
