// Stand-in for MPAndroidChart 2.1's MarkerView (library not served here): a view inflated from a
// layout that LineChart draws next to the selected entry, after letting the subclass fill it in
// refreshContent; the offsets place it relative to the entry's point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        // Inflated here, so subclasses can look their views up in field initializers.
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    /** Called before every draw with the selected entry. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Horizontal shift of the marker from the entry's x pixel. */
    public abstract int getXOffset(float xpos);

    /** Vertical shift of the marker from the entry's y pixel. */
    public abstract int getYOffset(float ypos);
}
