// Stand-in for MPAndroidChart 2.1's LineDataSet (library not served here): the entries of one line
// and the style LineChart draws it in: a line filled below with the fill drawable, no point circles
// or value labels, and a vertical highlight line only (the style the app asks for).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private int color;
    private int highLightColor;
    private float lineWidth;
    private int fillAlpha;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        // Kept in x order so the line runs left to right.
        this.entries = new ArrayList<>(entries);
        Collections.sort(this.entries, (a, b) -> Integer.compare(a.getXIndex(), b.getXIndex()));
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** The first entry at the given x index, or null. */
    public Entry getEntryForXIndex(int xIndex) {
        for (Entry e : entries) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int circleColor) {
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
    }

    public void setDrawValues(boolean drawValues) {
    }

    public void setValueTextSize(float valueTextSize) {
    }

    public void setDrawFilled(boolean drawFilled) {
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        // Mutated so the alpha the chart gives it stays off other users of the same resource.
        this.fillDrawable = fillDrawable.mutate();
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }
}
