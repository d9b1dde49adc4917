/*
 * Base listener that treats a declined update like being up to date, forwarding onCancelListener
 * to onLatestListener.
 */
package com.sylezo.complextoolkit.util.checkversion;

public abstract class CheckUpdateActionListener implements CheckUpdateListener {

    @Override
    public void onCancelListener() {
        onLatestListener();
    }

}
