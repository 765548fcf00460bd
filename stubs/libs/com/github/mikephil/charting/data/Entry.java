// Stand-in for MPAndroidChart 2.1's Entry (library not served here): one chart point, a value at an
// x index (the position of its label in the chart's x values).
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
