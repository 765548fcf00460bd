/*
 * Connects the six view fields of LanguagePrefrances to views looked up by id, and sets them back
 * to null on unbind. Each lookup fails with the given field description if the id is missing from
 * the layout or the view has an unexpected type.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class LanguagePrefrances_ViewBinding implements Unbinder {
  private LanguagePrefrances target;

  public LanguagePrefrances_ViewBinding(LanguagePrefrances target) {
    // Searches the activity's decor view, which holds the views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public LanguagePrefrances_ViewBinding(LanguagePrefrances target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.sel_eng = Utils.findRequiredViewAsType(source, R.id.sel_eng, "field 'sel_eng'", TextView.class);
    target.sel_arabic = Utils.findRequiredViewAsType(source, R.id.sel_arabic, "field 'sel_arabic'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguagePrefrances target = this.target;
    // A second unbind throws, because target was already cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.back = null;
    target.save = null;
    target.sel_eng = null;
    target.sel_arabic = null;
    target.title = null;
  }
}
