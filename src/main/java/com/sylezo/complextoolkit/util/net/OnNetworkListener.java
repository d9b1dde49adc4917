/*
 * Callback run when a connectivity broadcast finds the network reachable.
 */
package com.sylezo.complextoolkit.util.net;

/**
 * 監聽網路狀態的事件
 */

public interface OnNetworkListener {
    public void setAction();
}
