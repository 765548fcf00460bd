// Stand-in for MPAndroidChart 2.1's YAxis (library not served here): the value axis on one side of
// LineChart, with its label count and formatter. Its labels stand outside the chart and no zero line
// is drawn, as the app asks.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private int labelCount = 6;
    private YAxisValueFormatter valueFormatter;

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
    }

    /** The formatter's label for a value (the app sets one on every axis it enables). */
    public String getFormattedLabel(float value) {
        return valueFormatter.getFormattedValue(value, this);
    }
}
