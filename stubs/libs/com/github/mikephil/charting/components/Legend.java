// Stand-in for MPAndroidChart 2.1's Legend (library not served here): whether LineChart draws the
// names of its data sets, each after a box of its colour, under the chart.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
