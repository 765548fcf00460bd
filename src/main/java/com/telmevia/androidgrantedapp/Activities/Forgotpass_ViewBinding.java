/*
 * Connects the views of a Forgotpass instance. Each one is looked up by id in a source view and
 * stored in the matching field, and findRequiredViewAsType throws if an id is missing or has the
 * wrong type. unbind nulls those fields and works once: a second call throws
 * IllegalStateException.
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

public class Forgotpass_ViewBinding implements Unbinder {
  private Forgotpass target;

  public Forgotpass_ViewBinding(Forgotpass target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Forgotpass_ViewBinding(Forgotpass target, View source) {
    this.target = target;

    target.erroemessage = Utils.findRequiredViewAsType(source, R.id.erroemessage, "field 'erroemessage'", TextView.class);
    target.resetpasslayout = Utils.findRequiredViewAsType(source, R.id.resetpasslayout, "field 'resetpasslayout'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emaillayout = Utils.findRequiredViewAsType(source, R.id.emaillayout, "field 'emaillayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Forgotpass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of clearing again.
    this.target = null;

    target.erroemessage = null;
    target.resetpasslayout = null;
    target.back = null;
    target.email = null;
    target.emaillayout = null;
  }
}
