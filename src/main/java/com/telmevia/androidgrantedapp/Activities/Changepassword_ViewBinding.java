/*
 * Binds the change-password screen's views to the fields of the Changepassword activity, and
 * clears them again later. The two-argument constructor finds each id under a root view, casts the
 * view to the field's type and stores it on the activity. unbind drops the activity reference
 * first, then sets all eleven fields to null. Bind only after the layout is set, and call unbind
 * at most once.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Changepassword_ViewBinding implements Unbinder {
  private Changepassword target;

  @UiThread
  public Changepassword_ViewBinding(Changepassword target) {
    // The root is the window's decor view, so lookups succeed only after setContentView has
    // inflated the layout. Binding earlier fails on the first required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Changepassword_ViewBinding(Changepassword target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class. A layout edit that removes or retypes one of these views
    // therefore fails here, at bind time, not later at use.
    target.currentpassword = Utils.findRequiredViewAsType(source, R.id.currentpassword, "field 'currentpassword'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.errorcurrentpass = Utils.findRequiredViewAsType(source, R.id.errorcurrentpass, "field 'errorcurrentpass'", TextView.class);
    target.errornewpass = Utils.findRequiredViewAsType(source, R.id.errornewpass, "field 'errornewpass'", TextView.class);
    target.errorconfirmpass = Utils.findRequiredViewAsType(source, R.id.errorconfirmpass, "field 'errorconfirmpass'", TextView.class);
    target.confirmpasslayout = Utils.findRequiredViewAsType(source, R.id.confirmpasslayout, "field 'confirmpasslayout'", RelativeLayout.class);
    target.newpasslayout = Utils.findRequiredViewAsType(source, R.id.newpasslayout, "field 'newpasslayout'", RelativeLayout.class);
    target.currentpasslayout = Utils.findRequiredViewAsType(source, R.id.currentpasslayout, "field 'currentpasslayout'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Changepassword target = this.target;
    // The target was set to null by the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets a NullPointerException.
    target.currentpassword = null;
    target.new_password = null;
    target.confirm_password = null;
    target.save = null;
    target.errorcurrentpass = null;
    target.errornewpass = null;
    target.errorconfirmpass = null;
    target.confirmpasslayout = null;
    target.newpasslayout = null;
    target.currentpasslayout = null;
    target.back = null;
  }
}
