// Stand-in for MPAndroidChart 3.1 (not served by any registry reached here): the chart's
// description, drawn only when enabled.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
