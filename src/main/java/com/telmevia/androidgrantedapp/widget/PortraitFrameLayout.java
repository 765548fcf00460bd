/*
 * Frame layout whose measured height is always the full display height, while its width comes from
 * normal FrameLayout measuring. The view must be created with an Activity context, because
 * onMeasure casts the context to read the window's display metrics.
 */
package com.telmevia.androidgrantedapp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

public class PortraitFrameLayout extends FrameLayout {
    private static final String TAG = PortraitFrameLayout.class.getSimpleName();

    public PortraitFrameLayout(Context context) {
        super(context);
    }

    public PortraitFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps the measured width but stretches the height to the full display height.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent pass must run first: it measures the children and sets the width read on the
        // next line.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        // A context that is not an Activity, such as an application context, throws
        // ClassCastException here.
        Activity activity = (Activity) getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The height spec from the parent is ignored; on a display 2000 pixels tall the height is
        // 2000 whatever space the parent offers.
        setMeasuredDimension(w, metrics.heightPixels);
    }
}
