/*
 * Fills thirteen view fields of Myprogressfragment from a layout by id: one LineChart, eleven
 * TextViews and one CardView. The constructor looks up each view in source, and unbind nulls the
 * same fields so the fragment no longer refers to that view tree. unbind may run only once: target
 * is cleared first, so a repeat call throws IllegalStateException.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;
import com.github.mikephil.charting.charts.LineChart;

public class Myprogressfragment_ViewBinding implements Unbinder {
  private Myprogressfragment target;

  public Myprogressfragment_ViewBinding(Myprogressfragment target, View source) {
    this.target = target;

    // Some field names differ from their ids: mChart reads R.id.linechart and no_data_found reads
    // R.id.nodatafound. Each lookup throws when the id is absent or has another type, naming the
    // field from the quoted text.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mChart'", LineChart.class);
    target.penreq = Utils.findRequiredViewAsType(source, R.id.penreq, "field 'penreq'", TextView.class);
    target.no_data_found = Utils.findRequiredViewAsType(source, R.id.nodatafound, "field 'no_data_found'", TextView.class);
    target.videoavg = Utils.findRequiredViewAsType(source, R.id.videoavg, "field 'videoavg'", TextView.class);
    target.videolike = Utils.findRequiredViewAsType(source, R.id.videolike, "field 'videolike'", TextView.class);
    target.videocancel = Utils.findRequiredViewAsType(source, R.id.videocancel, "field 'videocancel'", TextView.class);
    target.profilevisit = Utils.findRequiredViewAsType(source, R.id.profilevisit, "field 'profilevisit'", TextView.class);
    target.videocompleted = Utils.findRequiredViewAsType(source, R.id.videocompleted, "field 'videocompleted'", TextView.class);
    target.receivedreq = Utils.findRequiredViewAsType(source, R.id.receivedreq, "field 'receivedreq'", TextView.class);
    target.videoscompleted = Utils.findRequiredViewAsType(source, R.id.videoscompleted, "field 'videoscompleted'", TextView.class);
    target.penammount = Utils.findRequiredViewAsType(source, R.id.penammount, "field 'penammount'", TextView.class);
    target.selmonth = Utils.findRequiredViewAsType(source, R.id.selmonth, "field 'selmonth'", TextView.class);
    // pendingreq is a CardView, not a TextView like penreq; the type given here must match the
    // view in the layout or the lookup throws.
    target.pendingreq = Utils.findRequiredViewAsType(source, R.id.pendingreq, "field 'pendingreq'", CardView.class);
  }

  @Override
  public void unbind() {
    Myprogressfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here are the same thirteen bound in the constructor, so none keeps a view
    // after unbind.
    target.mChart = null;
    target.penreq = null;
    target.no_data_found = null;
    target.videoavg = null;
    target.videolike = null;
    target.videocancel = null;
    target.profilevisit = null;
    target.videocompleted = null;
    target.receivedreq = null;
    target.videoscompleted = null;
    target.penammount = null;
    target.selmonth = null;
    target.pendingreq = null;
  }
}
