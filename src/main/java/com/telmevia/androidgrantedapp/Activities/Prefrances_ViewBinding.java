/*
 * Binds the six view fields of a Prefrances activity to their layout views by ID and clears them
 * again on unbind. The one-argument constructor looks the views up under the activity window's
 * decor view, while the two-argument one accepts any root view. Each lookup is required and
 * type-checked, so a missing view or a wrong type fails during construction with the quoted field
 * name in the message.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Prefrances_ViewBinding implements Unbinder {
  private Prefrances target;

  public Prefrances_ViewBinding(Prefrances target) {
    this(target, target.getWindow().getDecorView());
  }

  public Prefrances_ViewBinding(Prefrances target, View source) {
    this.target = target;

    target.prflist_recyclerview = Utils.findRequiredViewAsType(source, R.id.prflist_recyclerview, "field 'prflist_recyclerview'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.finishtext = Utils.findRequiredViewAsType(source, R.id.finishtext, "field 'finishtext'", TextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.finishlayout = Utils.findRequiredViewAsType(source, R.id.finishlayout, "field 'finishlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Prefrances target = this.target;
    // A second unbind throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prflist_recyclerview = null;
    target.back = null;
    target.save = null;
    target.finishtext = null;
    target.nodata = null;
    target.finishlayout = null;
  }
}
