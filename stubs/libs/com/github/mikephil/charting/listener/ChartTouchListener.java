// Stand-in for MPAndroidChart 2.1's ChartTouchListener (library not served here). The app names only
// its ChartGesture, which LineChart hands to OnChartGestureListener.onChartGestureEnd when a touch
// ends: SINGLE_TAP for a tap, DRAG for a drag, NONE for a touch cancelled before either.
package com.github.mikephil.charting.listener;

public class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP
    }
}
