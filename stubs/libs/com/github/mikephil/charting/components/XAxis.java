// Stand-in for MPAndroidChart 2.1's XAxis (library not served here): LineChart draws every x label,
// unrotated, below the chart (the placement the app asks for), through the formatter when one is set.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
    }

    public void setLabelsToSkip(int count) {
    }

    public XAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(XAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
