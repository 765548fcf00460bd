/*
 * Connects the views of a Getaddtimeline_categories instance. Each one is looked up by id in a
 * source view and stored in the matching field, and findRequiredViewAsType throws if an id is
 * missing or has the wrong type. unbind nulls those fields and works once: a second call throws
 * IllegalStateException.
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

public class Getaddtimeline_categories_ViewBinding implements Unbinder {
  private Getaddtimeline_categories target;

  public Getaddtimeline_categories_ViewBinding(Getaddtimeline_categories target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Getaddtimeline_categories_ViewBinding(Getaddtimeline_categories target, View source) {
    this.target = target;

    target.prflist_recyclerview = Utils.findRequiredViewAsType(source, R.id.prflist_recyclerview, "field 'prflist_recyclerview'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.finishlayout = Utils.findRequiredViewAsType(source, R.id.finishlayout, "field 'finishlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Getaddtimeline_categories target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of clearing again.
    this.target = null;

    target.prflist_recyclerview = null;
    target.back = null;
    target.save = null;
    target.finishlayout = null;
  }
}
