// Stand-in for MPAndroidChart 2.1's OnChartValueSelectedListener (library not served here): told
// when a tap selects an entry of the chart, or selects none.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
