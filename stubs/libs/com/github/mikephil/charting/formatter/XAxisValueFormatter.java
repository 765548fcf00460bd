// Stand-in for MPAndroidChart 2.1's XAxisValueFormatter (library not served here): turns an x label
// into the text LineChart draws under its slot.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

public interface XAxisValueFormatter {

    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
