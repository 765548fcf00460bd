/*
 * Assigns the activity's two RecyclerViews, back image and edit layout by looking up their ids in
 * a source view, which defaults to the window's decor view, and sets them back to null on unbind.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Addtimelineviddeos_ViewBinding implements Unbinder {
  private Addtimelineviddeos target;

  public Addtimelineviddeos_ViewBinding(Addtimelineviddeos target) {
    this(target, target.getWindow().getDecorView());
  }

  public Addtimelineviddeos_ViewBinding(Addtimelineviddeos target, View source) {
    this.target = target;

    target.categoriesrecyclerview = Utils.findRequiredViewAsType(source, R.id.categoriesrecyclerview, "field 'categoriesrecyclerview'", RecyclerView.class);
    target.bestvideosrecyclerview = Utils.findRequiredViewAsType(source, R.id.bestvideosrecyclerview, "field 'bestvideosrecyclerview'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.editbtn = Utils.findRequiredViewAsType(source, R.id.editbtn, "field 'editbtn'", RelativeLayout.class);
  }

  /**
   * A second unbind throws IllegalStateException because the first call clears target before it
   * clears the fields.
   */
  @Override
  public void unbind() {
    Addtimelineviddeos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesrecyclerview = null;
    target.bestvideosrecyclerview = null;
    target.back = null;
    target.editbtn = null;
  }
}
