/*
 * Sends a GET, POST or HTTPS request through the HttpLoader base class while showing a loading
 * dialog, after a connectivity step picked by the NetworkMode field. connect shows the dialog and
 * applies that step, then httpConnectChoose routes by the HttpMode field to one of four senders.
 * Each sender stores the caller's JsonHandler in a field and passes the one shared
 * responseHandler. Every response callback forwards to whichever JsonHandler was stored last, ends
 * the network listener in LISTENER mode and dismisses the dialog. Call setNetworkMode and
 * setHttpMode before the request goes out, since both fields are read at that point.
 */
package com.sylezo.complextoolkit.http;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sylezo.complextoolkit.util.HttpLoader;
import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogManager;
import com.sylezo.complextoolkit.util.net.NetworkChecker;
import com.sylezo.complextoolkit.util.net.OnNetworkListener;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 网络请求控制器
 */
public class HttpControl extends HttpLoader {
    /**
     * Connectivity step used by connect; GENERAL unless setNetworkMode changes it.
     */
    private NetworkMode mode = NetworkMode.GENERAL;
    private LoadingDialogManager dialog;
    /**
     * Transport chosen by httpConnectChoose; plain GET unless setHttpMode changes it.
     */
    private HttpMode httpMode = HttpMode.GET;
    private NetworkChecker checker;
    /**
     * Handler of the most recent request; the shared responseHandler forwards every result here,
     * so a later request replaces the target of an earlier one's results.
     */
    private JsonHandler jsonHandler;

    public HttpControl(Context context) {
        super(context);
        // The checker comes from NetworkChecker.getInstance, and setNotNetworkMessage sets its
        // error text.
        dialog = new LoadingDialogManager(context);
        checker = NetworkChecker.getInstance(context);
    }

    /**
     * 修改网络模式
     * @param mode 网络模式
     */
    public void setNetworkMode(NetworkMode mode){
        this.mode = mode;
    }
    /**
     * 设置没有网络时的提示文字
     * @param text 提示文字
     */
    public void setNotNetworkMessage(String text){
        checker.setErrorText(text);
    }
    /**
     * 发起网络请求
     * @param url 请求地址
     * @param params 请求参数
     * @param jsonHandler 数据回调
     */
    public void connect(final String url, final RequestParams params, final JsonHandler jsonHandler){
        // Shown before any check so every branch can dismiss it; in GENERAL with no network it is
        // dismissed at once and no JsonHandler method is called.
        dialog.show();
        switch (mode){
            // Does not send now: the request goes out only from the listener's setAction once
            // checker.isNetwork() is true, which shows the dialog again.
            case LISTENER:
                if (!checker.isNetwork()){
                    dialog.dismiss();
                }
                checker.setOnNetworkListener(new OnNetworkListener() {
                    @Override
                    public void setAction() {
                        if (checker.isNetwork()){
                            dialog.show();
                            httpConnectChoose(url,params,jsonHandler);
                        }
                    }
                });
                break;
            case GENERAL:
                // A single check; with no network the request is dropped, not retried.
                if (checker.isNetworkAvailable()){
                    httpConnectChoose(url,params,jsonHandler);
                }else {
                    dialog.dismiss();
                }
                break;
            case NONE:
                httpConnectChoose(url,params,jsonHandler);
                break;
        }
    }
    /**
     * 发起POST请求
     * @param url 请求地址
     * @param params 请求参数
     * @param jsonHandler 返回数据
     */
    private void httpPost(String url,RequestParams params,JsonHandler jsonHandler){
        // Saved in the field because the shared responseHandler reads it, not a parameter, when
        // the reply arrives.
        this.jsonHandler = jsonHandler;
        post(url,params,responseHandler);
    }
    /**
     * 发起GET请求
     * @param url 请求地址
     * @param params 请求参数
     * @param jsonHandler 返回数据
     */
    private void httpGet(String url,RequestParams params,JsonHandler jsonHandler){
        this.jsonHandler = jsonHandler;
        get(url,params,responseHandler);
    }
    /**
     * GET HTTPS请求
     * @param url 请求地址
     * @param params 请求参数
     * @param jsonHandler 返回数据
     */
    private void httpsGet(String url,RequestParams params,JsonHandler jsonHandler){
        this.jsonHandler = jsonHandler;
        HttpLoader.httpsGet(url, params, responseHandler);
    }
    /**
     * POST HTTPS请求
     * @param url 请求地址
     * @param params 请求参数
     * @param jsonHandler 返回数据
     */
    private void httpsPost(String url,RequestParams params,JsonHandler jsonHandler){
        this.jsonHandler = jsonHandler;
        HttpLoader.httpsPost(url, params, responseHandler);
    }

    /**
     * JSON数据回调
     */
    private JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
        // The library calls the overload matching the parsed body: a JSON object, a JSON array or,
        // when the body is not JSON, plain text. Each one closes the listener, hands the result to
        // the stored JsonHandler, then dismisses the dialog.
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            closeListener();
            jsonHandler.onSuccessForObject(statusCode,headers,response);
            dialog.dismiss();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            closeListener();
            jsonHandler.onSuccessForArray(statusCode, headers, response);
            dialog.dismiss();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String response) {
            closeListener();
            jsonHandler.onSuccessForTxt(statusCode, headers, response);
            dialog.dismiss();
        }

        // Failure overloads let the library's base handling run first, then keep the same close,
        // forward and dismiss order.
        @Override
        public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
            super.onFailure(statusCode, headers, errorResponse, throwable);
            closeListener();
            jsonHandler.onFailForString(statusCode, headers, errorResponse, throwable);
            dialog.dismiss();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            closeListener();
            jsonHandler.onFailForArray(statusCode, headers, throwable, errorResponse);
            dialog.dismiss();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            closeListener();
            jsonHandler.onFailForObject(statusCode, headers, throwable, errorResponse);
            dialog.dismiss();
        }
    };
    /**
     * 请求方式
     * @param url 请求地址
     * @param params 参数
     * @param jsonHandler 回调数据
     */
    private void httpConnectChoose(String url,RequestParams params,JsonHandler jsonHandler){
        // httpMode is read at send time, so in LISTENER mode a change made after connect still
        // applies to the delayed request.
        switch (httpMode){
            case GET:
                httpGet(url,params,jsonHandler);
                break;
            case POST:
                httpPost(url,params,jsonHandler);
                break;
            case HTTPS_GET:
                httpsGet(url, params, jsonHandler);
                break;
            case HTTPS_POST:
                httpsPost(url, params, jsonHandler);
                break;
        }
    }
    /**
     * 修改请求方式
     * @param httpMode 请求方式
     */
    public void setHttpMode(HttpMode httpMode){
        this.httpMode = httpMode;
    }
    /**
     * 关闭监听器
     */
    private void closeListener(){
        // Only LISTENER mode registers a listener in connect, so other modes leave the checker
        // alone.
        if (mode == NetworkMode.LISTENER){
            checker.closeListener();
        }
    }

}
