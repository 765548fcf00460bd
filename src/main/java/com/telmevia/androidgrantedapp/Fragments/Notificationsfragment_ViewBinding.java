/*
 * Assigns the notification fragment's three bound view fields by id from its inflated layout and
 * nulls them on unbind. The swipe layout is not bound here because the fragment looks it up
 * itself. A missing id or a view of the wrong type makes findRequiredViewAsType throw during
 * binding.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Notificationsfragment_ViewBinding implements Unbinder {
    private Notificationsfragment target;

    public Notificationsfragment_ViewBinding(Notificationsfragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.nodatafound = Utils.findRequiredViewAsType(source, R.id.nodatafound, "field 'nodatafound'", LinearLayout.class);
        target.optionmenuimg = Utils.findRequiredViewAsType(source, R.id.optionmenuimg, "field 'optionmenuimg'", ImageView.class);
    }

    @Override
    public void unbind() {
        Notificationsfragment target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.nodatafound = null;
        target.optionmenuimg = null;
    }
}
