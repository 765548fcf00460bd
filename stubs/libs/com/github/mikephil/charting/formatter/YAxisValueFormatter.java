// Stand-in for MPAndroidChart 2.1's YAxisValueFormatter (library not served here): turns a y axis
// value into the label LineChart draws beside it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {

    String getFormattedValue(float value, YAxis yAxis);
}
