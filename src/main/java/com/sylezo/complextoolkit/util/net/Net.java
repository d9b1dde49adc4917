/*
 * Connectivity-check contract: a plain test plus two availability checks, one taking a Dialog.
 */
package com.sylezo.complextoolkit.util.net;

import android.app.Dialog;

/**
 * 網路狀態的介面物件
 */

public interface Net {
    public boolean isNetwork();

    public boolean isNetworkAvailable();

    public boolean isNetworkAvailable(Dialog loadingDialog);
}
