/*
 * Connects the Givefeedback activity's annotated view fields to its layout. A constructor finds
 * each id under a root view, casts it and assigns it to the activity. unbind sets the same eight
 * fields back to null and can run only once per binding.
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

public class Givefeedback_ViewBinding implements Unbinder {
  private Givefeedback target;

  /**
   * Searches from the window's decor view so the whole content view is covered.
   */
  public Givefeedback_ViewBinding(Givefeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws, naming the field, if any of the eight ids is missing or has an unexpected view type.
   */
  public Givefeedback_ViewBinding(Givefeedback target, View source) {
    this.target = target;

    target.tellusmorm = Utils.findRequiredViewAsType(source, R.id.tellusmorm, "field 'tellusmorm'", EditText.class);
    target.cractercount = Utils.findRequiredViewAsType(source, R.id.cractercount, "field 'cractercount'", TextView.class);
    target.tellusmorelayout = Utils.findRequiredViewAsType(source, R.id.tellusmorelayout, "field 'tellusmorelayout'", RelativeLayout.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.switch_repbug = Utils.findRequiredViewAsType(source, R.id.switch_repbug, "field 'switch_repbug'", SwitchButton.class);
    target.switch_givfdbk = Utils.findRequiredViewAsType(source, R.id.switch_givfdbk, "field 'switch_givfdbk'", SwitchButton.class);
    target.errorpassmessage = Utils.findRequiredViewAsType(source, R.id.errorpassmessage, "field 'errorpassmessage'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Givefeedback target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tellusmorm = null;
    target.cractercount = null;
    target.tellusmorelayout = null;
    target.save = null;
    target.switch_repbug = null;
    target.switch_givfdbk = null;
    target.errorpassmessage = null;
    target.back = null;
  }
}
