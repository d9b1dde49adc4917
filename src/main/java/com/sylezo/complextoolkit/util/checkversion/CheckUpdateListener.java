/*
 * Callbacks for a version check: no update needed, or the update was declined.
 */
package com.sylezo.complextoolkit.util.checkversion;

public interface CheckUpdateListener {

    void onLatestListener();

    void onCancelListener();
}
