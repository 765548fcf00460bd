/*
 * Connects the video-list fragment's five annotated view fields to views found by id in its
 * inflated layout, and sets them back to null on unbind. findRequiredViewAsType throws if an id is
 * absent or the view has another type, so the layout must contain all five views.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Myvideoslistingfragment_ViewBinding implements Unbinder {
    private Myvideoslistingfragment target;

    /**
     * Each string names the field in the error raised when its lookup fails.
     */
    public Myvideoslistingfragment_ViewBinding(Myvideoslistingfragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.nodatayet = Utils.findRequiredViewAsType(source, R.id.nodatayet, "field 'nodatayet'", LinearLayout.class);
        target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext, "field 'nodatatext'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.discoverbtn = Utils.findRequiredViewAsType(source, R.id.discoverbtn, "field 'discoverbtn'", Button.class);
    }

    @Override
    public void unbind() {
        Myvideoslistingfragment target = this.target;
        // A second unbind throws instead of doing nothing, because target is already null after
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.nodatayet = null;
        target.nodatatext = null;
        target.mSwipeRefreshLayout = null;
        target.discoverbtn = null;
    }
}
