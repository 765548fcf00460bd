/*
 * Connects the Gethelp activity's annotated view fields to the views of its layout. A constructor
 * looks up each id under a root view, casts it to the field's type and stores it on the activity.
 * unbind later sets every one of those fields back to null. The binding holds its activity until
 * unbind, which may run only once.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;
import com.suke.widget.SwitchButton;

public class Gethelp_ViewBinding implements Unbinder {
  private Gethelp target;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be
   * found.
   */
  public Gethelp_ViewBinding(Gethelp target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws, naming the field, when a view is missing or of another type, so
   * the layout must contain all ten ids.
   */
  public Gethelp_ViewBinding(Gethelp target, View source) {
    this.target = target;

    target.tellusmorm = Utils.findRequiredViewAsType(source, R.id.tellusmorm, "field 'tellusmorm'", EditText.class);
    target.cractercount = Utils.findRequiredViewAsType(source, R.id.cractercount, "field 'cractercount'", TextView.class);
    target.errorpassmessage = Utils.findRequiredViewAsType(source, R.id.errorpassmessage, "field 'errorpassmessage'", TextView.class);
    target.tellusmorelayout = Utils.findRequiredViewAsType(source, R.id.tellusmorelayout, "field 'tellusmorelayout'", RelativeLayout.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.switch_book = Utils.findRequiredViewAsType(source, R.id.switch_book, "field 'switch_book'", SwitchButton.class);
    target.switch_account = Utils.findRequiredViewAsType(source, R.id.switch_account, "field 'switch_account'", SwitchButton.class);
    target.switch_payments = Utils.findRequiredViewAsType(source, R.id.switch_payments, "field 'switch_payments'", SwitchButton.class);
    target.switch_others = Utils.findRequiredViewAsType(source, R.id.switch_others, "field 'switch_others'", SwitchButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Gethelp target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tellusmorm = null;
    target.cractercount = null;
    target.errorpassmessage = null;
    target.tellusmorelayout = null;
    target.save = null;
    target.switch_book = null;
    target.switch_account = null;
    target.switch_payments = null;
    target.switch_others = null;
    target.back = null;
  }
}
