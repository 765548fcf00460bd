// Stand-in for MPAndroidChart 2.1's ChartTouchListener (library not served here): reads the touches
// on a LineChart; a tap selects the nearest entry, a drag scrolls the x range, and the chart's
// OnChartGestureListener hears the start and end of each gesture.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.LineChart;

public class ChartTouchListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP
    }

    private final LineChart chart;
    private final int touchSlop;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public ChartTouchListener(LineChart chart) {
        this.chart = chart;
        this.touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    public ChartGesture getLastGesture() {
        return lastGesture;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                lastGesture = ChartGesture.NONE;
                if (listener != null) {
                    listener.onChartGestureStart(event, lastGesture);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (lastGesture != ChartGesture.DRAG && Math.hypot(x - downX, y - downY) > touchSlop) {
                    lastGesture = ChartGesture.DRAG;
                }
                if (lastGesture == ChartGesture.DRAG && chart.isDragEnabled()) {
                    float dX = x - lastX;
                    float dY = y - lastY;
                    chart.scrollByPixels(dX);
                    if (listener != null) {
                        listener.onChartTranslate(event, dX, dY);
                    }
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (lastGesture != ChartGesture.DRAG) {
                    lastGesture = ChartGesture.SINGLE_TAP;
                    chart.highlightValueByTouch(chart.getHighlightByTouchPoint(x, y));
                    if (listener != null) {
                        listener.onChartSingleTapped(event);
                    }
                }
                if (listener != null) {
                    listener.onChartGestureEnd(event, lastGesture);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onChartGestureEnd(event, lastGesture);
                }
                return true;
            default:
                return true;
        }
    }
}
