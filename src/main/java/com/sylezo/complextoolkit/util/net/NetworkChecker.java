/*
 * Connectivity checker that adds user feedback and a broadcast listener to Network's test. Each
 * availability check runs isNetwork and, when offline, shows a long toast with errorText; two
 * variants also dismiss the given loading dialog or LoadingDialogUtil. The boolean is returned
 * unchanged. setOnNetworkListener registers a receiver for connectivity changes on the stored
 * Context, and closeListener must be called afterwards to unregister it.
 */
package com.sylezo.complextoolkit.util.net;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogUtil;

/**
 * 網路連線檢查
 * 可建立物件
 * NetworkChecker networkChecker = NetworkChecker.getInstance(this);
 * if (networkChecker.isNetworkAvailable()) {
 * doSomething();
 * } else {
 * doOtherThing();
 * }
 * <p>
 * 或使用 boolean isNetworkOnline = isNetworkAvailable();
 * <p>
 * if (isNetworkOnline) {
 * doSomething();
 * } else {
 * doOtherThing();
 * }
 * <p>
 * 如果有需要查看連線的變化也可以加入 OnNetworkListener
 * <p>
 * networkChecker.setOnNetworkListener(new OnNetworkListener() {
 *
 * @Override public void setAction() {
 * doSomeThing();
 * }
 * });
 * <p>
 * 該確認網路後就請別忘記關閉Listener
 * networkChecker.closeListener();
 */

public class NetworkChecker extends Network {
    private Context context;
    private BroadcastReceiver broadcast;
    /**
     * Toast text for the offline case; setErrorText replaces the default and returns this, so it
     * can be chained onto getInstance.
     */
    private String errorText;

    private NetworkChecker(Context context) {
        super(context);
        this.context = context;
        errorText = "偵測不到網路";
    }

    /**
     * Builds a new checker on every call, so two callers never share errorText or a registered
     * receiver.
     */
    public static NetworkChecker getInstance(Context context) {
        return new NetworkChecker(context);
    }

    @Override
    public boolean isNetworkAvailable() {
        boolean network = isNetwork();
        if (!network) {
            showNoNetworkText();
        }
        return network;
    }

    /**
     * 適用與 Loading 彈跳視窗，在彈跳視窗啟動狀態下與按鈕切換銷毀
     *
     * @param loading
     * @return
     */
    @Override
    public boolean isNetworkAvailable(Dialog loading) {
        boolean network = isNetwork();
        if (!network) {
            showNoNetworkText();
            // A null dialog is allowed; then only the toast is shown.
            if (loading != null)
                loading.dismiss();
        }
        return network;
    }

    /**
     * 適用於共用 LoadingDialogUtil 的專用方法
     *
     * @param loadingDialogUtil
     * @return
     */
    public boolean isNetworkAvailable(LoadingDialogUtil loadingDialogUtil) {
        boolean network = isNetwork();
        if (!network) {
            showNoNetworkText();
            if (loadingDialogUtil != null)
                loadingDialogUtil.dismiss();
        }
        return network;
    }


    private void showNoNetworkText() {
        Toast.makeText(
                context,
                errorText,
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * 設定沒網路提醒文字
     *
     * @param errorText
     * @return
     */
    public NetworkChecker setErrorText(String errorText) {
        this.errorText = errorText;
        return this;
    }

    public void setOnNetworkListener(final OnNetworkListener listener) {
        // Each connectivity broadcast runs the full isNetworkAvailable, so a broadcast while
        // offline shows the toast and skips the listener, and every broadcast while online calls
        // setAction again.
        broadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isNetworkAvailable()) {
                    listener.setAction();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the Context passed to getInstance, which closeListener later unregisters
        // from.
        context.registerReceiver(broadcast, intentFilter);
    }

    public void closeListener() {
        // Unregisters the receiver from the last setOnNetworkListener call; call it only after
        // that method has run.
        context.unregisterReceiver(broadcast);
    }

}
