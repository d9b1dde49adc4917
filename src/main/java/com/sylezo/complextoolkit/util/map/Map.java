/*
 * Contract for a map helper that handles map-ready and connection-failure callbacks and
 * initialises itself.
 */
package com.sylezo.complextoolkit.util.map;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.OnMapReadyCallback;

public interface Map extends OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener {
    void init();
}
