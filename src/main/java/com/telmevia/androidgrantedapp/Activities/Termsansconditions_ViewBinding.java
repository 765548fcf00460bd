/*
 * Fills and clears the activity's view fields by id. The constructor looks up text, back, save and
 * title in the given source view, requiring each to exist with the stated type, and writes them
 * into the target. unbind drops the target and nulls those fields; a second unbind throws
 * IllegalStateException.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Termsansconditions_ViewBinding implements Unbinder {
  private Termsansconditions target;

  public Termsansconditions_ViewBinding(Termsansconditions target) {
    // Without an explicit source, lookups search the activity window's decor view, that is, the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public Termsansconditions_ViewBinding(Termsansconditions target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    Termsansconditions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.back = null;
    target.save = null;
    target.title = null;
  }
}
