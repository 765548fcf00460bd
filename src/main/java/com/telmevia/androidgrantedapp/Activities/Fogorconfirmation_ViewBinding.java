/*
 * Binds the confirmation screen's back image and done layout to the fields of the
 * Fogorconfirmation activity, and sets both fields to null again on unbind. Each id is required: a
 * missing view or a different class fails at bind time with an IllegalStateException naming the
 * field.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Fogorconfirmation_ViewBinding implements Unbinder {
  private Fogorconfirmation target;

  @UiThread
  public Fogorconfirmation_ViewBinding(Fogorconfirmation target) {
    // Decor-view lookups work only after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fogorconfirmation_ViewBinding(Fogorconfirmation target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.donelayout = Utils.findRequiredViewAsType(source, R.id.donelayout, "field 'donelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fogorconfirmation target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.donelayout = null;
  }
}
