// Stand-in for MPAndroidChart 2.1's Legend (library not served here). The app turns the legend off,
// and LineChart draws none.
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
