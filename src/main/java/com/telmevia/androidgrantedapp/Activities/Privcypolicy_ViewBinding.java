/*
 * Binds the four view fields of a Privcypolicy activity by ID and nulls them on unbind. The
 * single-argument constructor searches the window's decor view, and each lookup is required and
 * type-checked, failing with the quoted field name. unbind throws IllegalStateException if it is
 * called a second time.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Privcypolicy_ViewBinding implements Unbinder {
  private Privcypolicy target;

  public Privcypolicy_ViewBinding(Privcypolicy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the lookups can run against a view other than the decor view.
   */
  public Privcypolicy_ViewBinding(Privcypolicy target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    Privcypolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.back = null;
    target.save = null;
    target.title = null;
  }
}
