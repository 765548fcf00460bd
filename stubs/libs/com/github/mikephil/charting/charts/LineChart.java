// Stand-in for MPAndroidChart 2.1's LineChart (library not served here): a plain View that keeps its
// LineData and draws it simply in onDraw: a grey grid background, the enabled y axes' labels outside
// the content area, the x labels below it, each data set as a line filled with its fill drawable,
// and the selected entry's highlight line with the MarkerView beside it. A tap selects the nearest
// entry; a drag scrolls when the visible x range is smaller than the data; either ends with the
// OnChartGestureListener's onChartGestureEnd. The settings the app gives one fixed value (legend,
// description, touch, drag and scale on) are what this view does anyway, so their setters keep
// nothing; the app's other gesture and selection callbacks are empty and are not called.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final int touchSlop;

    private LineData data;
    private Highlight[] highlighted;
    private MarkerView markerView;
    private OnChartGestureListener gestureListener;
    private float visibleXRangeMaximum;

    /** First x index shown at the left edge of the content area. */
    private float xStart;
    /** Share of the content width drawn so far by animateX, 1 when no animation runs. */
    private float phaseX = 1f;
    private ValueAnimator animator;

    private ChartGesture gesture = ChartGesture.NONE;
    private float downX;
    private float downY;
    private float lastX;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Rect textBounds = new Rect();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(240, 240, 240));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(160, 160, 160));
        gridPaint.setStrokeWidth(dp(0.5f));
    }

    // ---- data -------------------------------------------------------------------------------

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        xStart = 0f;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data and the selection; the chart draws nothing until new data is set. */
    public void clear() {
        setData(null);
    }

    // ---- components and settings ------------------------------------------------------------

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is ignored in this stub, unlike MPAndroidChart, which draws the text in a
     * corner of the chart.
     */
    public void setDescription(String description) {
    }

    /**
     * The grey content background is drawn whatever the argument in this stub, unlike
     * MPAndroidChart, where false turns the grid background off.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Touch stays on whatever the argument in this stub, unlike MPAndroidChart, where false makes
     * the chart ignore touches.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * Dragging stays on whatever the argument in this stub, unlike MPAndroidChart, where false
     * turns dragging off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * This stub never zooms, whatever the argument, unlike MPAndroidChart, where true lets pinch
     * and double-tap gestures scale the chart.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /** At most maxXRange x index units are shown at once; the minimum is not used. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
        invalidate();
    }

    /**
     * The listener is dropped in this stub, so a tap that selects an entry reports nothing, unlike
     * MPAndroidChart, which calls it when a value is selected or the selection is cleared.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    /** Draws the lines from left to right over the given time, following the easing curve. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    /** Selects the given entries; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only down, move, up and cancel are handled in this stub, so there is no pinch or
        // double-tap zoom as in MPAndroidChart.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                gesture = ChartGesture.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    gesture = ChartGesture.DRAG;
                }
                if (gesture == ChartGesture.DRAG) {
                    scrollByPixels(x - lastX);
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (gesture != ChartGesture.DRAG) {
                    gesture = ChartGesture.SINGLE_TAP;
                    Highlight h = highlightByTouchPoint(x, y);
                    highlightValues(h == null ? null : new Highlight[]{h});
                }
                gestureListener.onChartGestureEnd(event, gesture);
                break;
            case MotionEvent.ACTION_CANCEL:
                gestureListener.onChartGestureEnd(event, gesture);
                break;
        }
        return true;
    }

    /** The entry whose point is nearest to the given pixel, or null when there is none. */
    private Highlight highlightByTouchPoint(float x, float y) {
        layoutContent();
        float[] range = yRange();
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                double d = Math.hypot(xPixel(e.getXIndex()) - x, yPixel(e.getVal(), range) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getXIndex(), i);
                }
            }
        }
        return best;
    }

    /** Moves the shown x range by a drag of dX pixels, within the data. */
    private void scrollByPixels(float dX) {
        float perUnit = pixelsPerXUnit();
        if (perUnit <= 0f) {
            return;
        }
        float start = Math.max(0f, Math.min(maxXStart(), xStart - dX / perUnit));
        if (start != xStart) {
            xStart = start;
            invalidate();
        }
    }

    // ---- geometry ---------------------------------------------------------------------------

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private int xCount() {
        return data.getXValCount();
    }

    /** How many x units the content width spans. */
    private float visibleSpan() {
        float span = Math.max(0, xCount() - 1);
        if (visibleXRangeMaximum > 0f && span > visibleXRangeMaximum) {
            span = visibleXRangeMaximum;
        }
        return span;
    }

    private float maxXStart() {
        return Math.max(0f, (xCount() - 1) - visibleSpan());
    }

    private float pixelsPerXUnit() {
        float span = visibleSpan();
        return span <= 0f ? 0f : viewPortHandler.contentWidth() / span;
    }

    private float xPixel(float xIndex) {
        float perUnit = pixelsPerXUnit();
        if (perUnit <= 0f) {
            return viewPortHandler.contentLeft() + viewPortHandler.contentWidth() / 2f;
        }
        return viewPortHandler.contentLeft() + (xIndex - xStart) * perUnit;
    }

    /** The y values at the bottom and top of the content area: from zero (or below) to the top value. */
    private float[] yRange() {
        float min = Math.min(0f, data.getYMin());
        float max = data.getYMax();
        if (max <= min) {
            max = min + 1f;
        }
        max += (max - min) * 0.1f;
        return new float[]{min, max};
    }

    private float yPixel(float value, float[] range) {
        float share = (value - range[0]) / (range[1] - range[0]);
        return viewPortHandler.contentBottom() - share * viewPortHandler.contentHeight();
    }

    /** Room for an enabled axis's labels and their padding; none for a disabled axis. */
    private float labelsWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, textPaint.measureText(axis.getFormattedLabel(yLabelValue(i, count, range))));
        }
        return widest + dp(8f);
    }

    private float yLabelValue(int i, int count, float[] range) {
        return range[0] + i * (range[1] - range[0]) / (count - 1);
    }

    private String xLabel(int index) {
        String original = data.getXVals().get(index);
        return xAxis.getValueFormatter() == null ? original
                : xAxis.getValueFormatter().getXValue(original, index, viewPortHandler);
    }

    /** Works out the content area from the view size and the space the labels need. */
    private void layoutContent() {
        float pad = dp(8f);
        float[] range = yRange();
        float bottom = getHeight() - pad;
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            bottom -= textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent + pad;
        }
        viewPortHandler.setContent(pad + labelsWidth(axisLeft, range), pad, getWidth() - pad - labelsWidth(axisRight, range), bottom);
    }

    // ---- drawing ----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        layoutContent();
        float[] range = yRange();
        float cl = viewPortHandler.contentLeft();
        float cr = viewPortHandler.contentRight();
        float ct = viewPortHandler.contentTop();
        float cb = viewPortHandler.contentBottom();

        canvas.drawRect(cl, ct, cr, cb, fillPaint);
        drawYAxis(canvas, axisLeft, true, range);
        drawYAxis(canvas, axisRight, false, range);
        drawXAxis(canvas);

        canvas.save();
        canvas.clipRect(cl, ct, cl + phaseX * (cr - cl), cb);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, range);
        }
        canvas.restore();

        drawHighlights(canvas, range);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide, float[] range) {
        if (!axis.isEnabled()) {
            return;
        }
        float cl = viewPortHandler.contentLeft();
        float cr = viewPortHandler.contentRight();
        int count = axis.getLabelCount();
        textPaint.setTextSize(dp(axis.getTextSize()));
        // The labels stand outside the content area, against it.
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? cl - dp(4f) : cr + dp(4f);
        for (int i = 0; i < count; i++) {
            float value = yLabelValue(i, count, range);
            float y = yPixel(value, range);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(cl, y, cr, y, gridPaint);
            }
            String label = axis.getFormattedLabel(value);
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            canvas.drawText(label, textX, y + textBounds.height() / 2f, textPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float cl = viewPortHandler.contentLeft();
        float cr = viewPortHandler.contentRight();
        float ct = viewPortHandler.contentTop();
        float cb = viewPortHandler.contentBottom();
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = cb + dp(4f) - textPaint.getFontMetrics().ascent;
        for (int i = 0; i < xCount(); i++) {
            float x = xPixel(i);
            if (x < cl - 1f || x > cr + 1f) {
                continue;
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, ct, x, cb, gridPaint);
            }
            canvas.drawText(xLabel(i), x, baseline, textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] range) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = xPixel(e.getXIndex());
            float y = yPixel(e.getVal(), range);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }

        Path fill = new Path(line);
        float cb = viewPortHandler.contentBottom();
        fill.lineTo(xPixel(entries.get(entries.size() - 1).getXIndex()), cb);
        fill.lineTo(xPixel(entries.get(0).getXIndex()), cb);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        canvas.save();
        canvas.clipPath(fill);
        Rect bounds = new Rect();
        viewPortHandler.getContentRect().roundOut(bounds);
        drawable.setBounds(bounds);
        drawable.setAlpha(set.getFillAlpha());
        drawable.draw(canvas);
        canvas.restore();

        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);
    }

    private void drawHighlights(Canvas canvas, float[] range) {
        if (highlighted == null) {
            return;
        }
        float cl = viewPortHandler.contentLeft();
        float cr = viewPortHandler.contentRight();
        float ct = viewPortHandler.contentTop();
        float cb = viewPortHandler.contentBottom();
        for (Highlight h : highlighted) {
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set.getEntryForXIndex(h.getXIndex());
            float x = xPixel(e.getXIndex());
            float y = yPixel(e.getVal(), range);
            if (x < cl || x > cr) {
                continue;
            }
            linePaint.setColor(set.getHighLightColor());
            linePaint.setStrokeWidth(dp(1f));
            canvas.drawLine(x, ct, x, cb, linePaint);
            markerView.refreshContent(e, h);
            markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            canvas.save();
            canvas.translate(x + markerView.getXOffset(x), y + markerView.getYOffset(y));
            markerView.draw(canvas);
            canvas.restore();
        }
    }
}
