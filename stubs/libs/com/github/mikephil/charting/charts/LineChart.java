// Stand-in for MPAndroidChart 2.1's LineChart (library not served here): a plain View that keeps its
// LineData and draws it simply in onDraw: the enabled y axis labels on their side, the x labels at
// the top or bottom, each data set as a line (filled below when asked), the selected entry's
// highlight lines and the MarkerView beside it. A tap selects the nearest entry and tells the
// OnChartValueSelectedListener; a drag scrolls when the visible x range is smaller than the data.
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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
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
    private final ChartTouchListener touchListener;

    private LineData data;
    private Highlight[] highlighted;
    private MarkerView markerView;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;

    private String description = "";
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum;

    /** First x index shown at the left edge of the content area. */
    private float xStart;
    /** Share of the content width drawn so far by animateX, 1 when no animation runs. */
    private float phaseX = 1f;
    private ValueAnimator animator;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Rect textBounds = new Rect();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchListener = new ChartTouchListener(this);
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
        data = null;
        highlighted = null;
        xStart = 0f;
        invalidate();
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

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /** Bounds, in x index units, of how wide a stretch of the x axis is shown at once. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        this.visibleXRangeMinimum = minXRange;
        this.visibleXRangeMaximum = maxXRange;
        xStart = Math.min(xStart, maxXStart());
        invalidate();
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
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

    // ---- selection --------------------------------------------------------------------------

    /** Selects the given entries without telling the listener; null or empty clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** Selects the entry a touch found (or none) and tells the selection listener. */
    public void highlightValueByTouch(Highlight h) {
        Entry e = h == null ? null : entryFor(h);
        if (e == null) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = new Highlight[]{h};
            if (selectionListener != null) {
                selectionListener.onValueSelected(e, h.getDataSetIndex(), h);
            }
        }
        invalidate();
    }

    /** The entry whose point is nearest to the given pixel, or null when there is none. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) {
            return null;
        }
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
    public void scrollByPixels(float dX) {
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        return touchListener.onTouch(this, event);
    }

    // ---- geometry ---------------------------------------------------------------------------

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private int xCount() {
        return data == null ? 0 : data.getXValCount();
    }

    /** How many x units the content width spans. */
    private float visibleSpan() {
        float span = Math.max(0, xCount() - 1);
        if (visibleXRangeMaximum > 0f && span > visibleXRangeMaximum) {
            span = visibleXRangeMaximum;
        }
        if (visibleXRangeMinimum > 0f && span < visibleXRangeMinimum) {
            span = visibleXRangeMinimum;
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
        float min = data == null ? 0f : Math.min(0f, data.getYMin());
        float max = data == null ? 0f : data.getYMax();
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

    private void useAxisText(YAxis axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
    }

    private boolean drawsLabelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float widestLabel(YAxis axis, float[] range) {
        useAxisText(axis);
        float widest = 0f;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, textPaint.measureText(axis.getFormattedLabel(yLabelValue(i, count, range))));
        }
        return widest;
    }

    private float yLabelValue(int i, int count, float[] range) {
        return range[0] + i * (range[1] - range[0]) / (count - 1);
    }

    private String xLabel(int index) {
        String original = data.getXVals().get(index);
        return xAxis.getValueFormatter() == null ? original
                : xAxis.getValueFormatter().getXValue(original, index, viewPortHandler);
    }

    /** Height the x labels take, rotated when a rotation angle is set. */
    private float xLabelsHeight() {
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h = fm.descent - fm.ascent;
        float angle = xAxis.getLabelRotationAngle();
        if (angle == 0f || data == null) {
            return h;
        }
        float widest = 0f;
        for (int i = 0; i < xCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(xLabel(i)));
        }
        double rad = Math.toRadians(angle);
        return (float) (Math.abs(widest * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
    }

    private boolean drawsLegend() {
        if (!legend.isEnabled() || data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Works out the content area from the view size and the space the labels need. */
    private void layoutContent() {
        float pad = dp(8f);
        float[] range = yRange();
        float left = pad + (drawsLabelsOutside(axisLeft) ? widestLabel(axisLeft, range) + pad : 0f);
        float right = getWidth() - pad - (drawsLabelsOutside(axisRight) ? widestLabel(axisRight, range) + pad : 0f);
        float top = pad;
        float bottom = getHeight() - pad;
        if (xAxis.isEnabled()) {
            float labels = xLabelsHeight() + pad;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= labels;
            } else {
                top += labels;
            }
        }
        textPaint.setTextSize(dp(10f));
        float smallLine = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
        if (drawsLegend() || !description.isEmpty()) {
            bottom -= smallLine + pad;
        }
        viewPortHandler.setContent(left, top, right, bottom);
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

        if (drawGridBackground) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.rgb(240, 240, 240));
            fillPaint.setAlpha(255);
            canvas.drawRect(cl, ct, cr, cb, fillPaint);
        }

        drawYAxis(canvas, axisLeft, true, range);
        drawYAxis(canvas, axisRight, false, range);
        drawXAxis(canvas);

        canvas.save();
        canvas.clipRect(cl, ct, cl + phaseX * (cr - cl), cb);
        List<LineDataSet> sets = data.getDataSets();
        for (LineDataSet set : sets) {
            drawDataSet(canvas, set, range);
        }
        canvas.restore();

        drawHighlights(canvas, range);
        drawLegendAndDescription(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide, float[] range) {
        if (!axis.isEnabled()) {
            return;
        }
        float cl = viewPortHandler.contentLeft();
        float cr = viewPortHandler.contentRight();
        float pad = dp(4f);
        int count = axis.getLabelCount();
        useAxisText(axis);
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // Outside labels stand against the content area; inside ones stand just within it.
        if (leftSide == outside) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
        float textX = leftSide ? (outside ? cl - pad : cl + pad) : (outside ? cr + pad : cr - pad);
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
        if (axis.isDrawZeroLineEnabled() && range[0] <= 0f && range[1] >= 0f) {
            float y = yPixel(0f, range);
            canvas.drawLine(cl, y, cr, y, gridPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled() || xCount() == 0) {
            return;
        }
        float cl = viewPortHandler.contentLeft();
        float cr = viewPortHandler.contentRight();
        float ct = viewPortHandler.contentTop();
        float cb = viewPortHandler.contentBottom();
        float pad = dp(4f);
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float baseline = bottom ? cb + pad - fm.ascent : ct - pad - fm.descent;
        float angle = xAxis.getLabelRotationAngle();
        int step = xAxis.getLabelsToSkip() + 1;
        for (int i = 0; i < xCount(); i += step) {
            float x = xPixel(i);
            if (x < cl - 1f || x > cr + 1f) {
                continue;
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, ct, x, cb, gridPaint);
            }
            String label = xLabel(i);
            if (angle != 0f) {
                canvas.save();
                canvas.rotate(angle, x, baseline);
                canvas.drawText(label, x, baseline, textPaint);
                canvas.restore();
            } else {
                canvas.drawText(label, x, baseline, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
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

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            float cb = viewPortHandler.contentBottom();
            fill.lineTo(xPixel(entries.get(entries.size() - 1).getXIndex()), cb);
            fill.lineTo(xPixel(entries.get(0).getXIndex()), cb);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                Rect bounds = new Rect();
                viewPortHandler.getContentRect().roundOut(bounds);
                drawable.setBounds(bounds);
                drawable.setAlpha(set.getFillAlpha());
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, fillPaint);
            }
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);

        float radius = dp(set.getCircleRadius());
        if (radius > 0f) {
            fillPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = xPixel(e.getXIndex());
                float y = yPixel(e.getVal(), range);
                fillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, fillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    fillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, fillPaint);
                }
            }
        }

        if (set.isDrawValuesEnabled()) {
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                String text = axisRight.isEnabled() ? axisRight.getFormattedLabel(e.getVal())
                        : axisLeft.getFormattedLabel(e.getVal());
                canvas.drawText(text, xPixel(e.getXIndex()), yPixel(e.getVal(), range) - radius - dp(4f), textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private Entry entryFor(Highlight h) {
        LineDataSet set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXIndex(h.getXIndex());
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
            Entry e = entryFor(h);
            if (e == null) {
                continue;
            }
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            float x = xPixel(e.getXIndex());
            float y = yPixel(e.getVal(), range);
            if (x < cl || x > cr) {
                continue;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getHighLightColor());
            linePaint.setStrokeWidth(dp(1f));
            canvas.drawLine(x, ct, x, cb, linePaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(cl, y, cr, y, linePaint);
            }
            if (markerView != null) {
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

    private void drawLegendAndDescription(Canvas canvas) {
        float pad = dp(8f);
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(Color.BLACK);
        float baseline = getHeight() - pad - textPaint.getFontMetrics().descent;
        if (drawsLegend()) {
            float x = pad;
            float box = dp(8f);
            fillPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                fillPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, fillPaint);
                x += box + dp(4f);
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + pad;
            }
        }
        if (!description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - pad, baseline, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
