/*
 * Base connectivity check that asks the system ConnectivityManager whether any network is
 * connected, using the Context it is built with. It leaves both availability checks of Net to
 * subclasses, which build on isNetwork.
 */
package com.sylezo.complextoolkit.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 檢查網路狀態 使用 ConnectivityManager 來檢查網路狀態
 * 記得使用
 *   <uses-permission android:name="android.permission.INTERNET"/>
 *   <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
 * 搭配 isNetwork: 網路不通回傳 false; 網路通回傳 true
 *
 *
 * */


public abstract class Network implements Net {
    private Context context;

    public Network(Context context) {
        this.context = context;
    }

    @Override
    public boolean isNetwork() {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean wifi = false;
        boolean internet = false;
        // On Lollipop and later each network is checked, and the first one in CONNECTED state
        // returns true at once; with none connected, both flags stay false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (android.net.Network network : conMgr.getAllNetworks()) {
                NetworkInfo networkInfo = conMgr.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            // On older versions only Wi-Fi and mobile entries count, and each must be both
            // connected and available; other types are ignored.
            if (conMgr != null) {
                NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
                if (netInfo != null) {
                    for (NetworkInfo ni : netInfo) {
                        if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (ni.isConnected() && ni.isAvailable()) {
                                wifi = true;
                            }
                        }
                        if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (ni.isConnected() && ni.isAvailable()) {
                                internet = true;
                            }
                        }
                    }
                }
            }
        }

        // Either flag is enough, so a device on mobile data with Wi-Fi off still returns true.
        return wifi | internet;
    }
}
