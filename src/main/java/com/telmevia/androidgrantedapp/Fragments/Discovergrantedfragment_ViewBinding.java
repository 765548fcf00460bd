/*
 * Connects Discovergrantedfragment's recyclerview and nodata fields to views in the inflated
 * layout by id, and unbind clears them again; target is nulled on the first unbind, so a second
 * call throws IllegalStateException.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Discovergrantedfragment_ViewBinding implements Unbinder {
  private Discovergrantedfragment target;

  public Discovergrantedfragment_ViewBinding(Discovergrantedfragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    Discovergrantedfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nodata = null;
  }
}
