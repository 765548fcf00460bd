/*
 * Binds the views of the Signup activity's layout into its fields and later clears them. The
 * constructor looks up each view by id in a source view and assigns it to the activity. unbind
 * nulls each field the constructor set, so the two must list the same fields for no view reference
 * to outlive the binding.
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

public class Signup_ViewBinding implements Unbinder {
  private Signup target;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set or
   * the required lookups below fail.
   */
  public Signup_ViewBinding(Signup target) {
    this(target, target.getWindow().getDecorView());
  }

  public Signup_ViewBinding(Signup target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text only
    // names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.erroemessage = Utils.findRequiredViewAsType(source, R.id.erroemessage, "field 'erroemessage'", TextView.class);
    target.errorpassmessage = Utils.findRequiredViewAsType(source, R.id.errorpassmessage, "field 'errorpassmessage'", TextView.class);
    target.passlayout = Utils.findRequiredViewAsType(source, R.id.passlayout, "field 'passlayout'", RelativeLayout.class);
    target.emaillayout = Utils.findRequiredViewAsType(source, R.id.emaillayout, "field 'emaillayout'", RelativeLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.signuplayout = Utils.findRequiredViewAsType(source, R.id.signuplayoyt, "field 'signuplayout'", RelativeLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.googlesignlayout = Utils.findRequiredViewAsType(source, R.id.googlesignlayout, "field 'googlesignlayout'", RelativeLayout.class);
    target.fblayout = Utils.findRequiredViewAsType(source, R.id.fblayout, "field 'fblayout'", RelativeLayout.class);
    target.instagramlayout = Utils.findRequiredViewAsType(source, R.id.instagramlayout, "field 'instagramlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Signup target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity even though the fields
    // are nulled afterwards.
    this.target = null;

    target.back = null;
    target.erroemessage = null;
    target.errorpassmessage = null;
    target.passlayout = null;
    target.emaillayout = null;
    target.skip = null;
    target.signuplayout = null;
    target.email = null;
    target.password = null;
    target.googlesignlayout = null;
    target.fblayout = null;
    target.instagramlayout = null;
  }
}
