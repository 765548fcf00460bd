/*
 * Connects the six view fields of Invitefriend to views looked up by id, and clears them again on
 * unbind. Each lookup uses ButterKnife's required-view helper, which fails with the given field
 * description if the id is missing or the view has another type.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Invitefriend_ViewBinding implements Unbinder {
  private Invitefriend target;

  public Invitefriend_ViewBinding(Invitefriend target) {
    // With no root given, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Invitefriend_ViewBinding(Invitefriend target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.linktext = Utils.findRequiredViewAsType(source, R.id.linktext, "field 'linktext'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.shretext = Utils.findRequiredViewAsType(source, R.id.shretext, "field 'shretext'", TextView.class);
    target.linkimg = Utils.findRequiredViewAsType(source, R.id.linkimg, "field 'linkimg'", CardView.class);
    target.genratelinklayut = Utils.findRequiredViewAsType(source, R.id.genratelinklayut, "field 'genratelinklayut'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Invitefriend target = this.target;
    // Bindings can be cleared only once. A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.linktext = null;
    target.save = null;
    target.shretext = null;
    target.linkimg = null;
    target.genratelinklayut = null;
  }
}
