/*
 * Connects the ResetPassword activity's eight view fields to views looked up by id, and later
 * drops those references. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. Each lookup throws if the id is absent or the
 * view has another type, so construction either fills every field or fails. After unbind the
 * object holds no target, so it cannot be reused.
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

public class ResetPassword_ViewBinding implements Unbinder {
  private ResetPassword target;

  /**
   * Uses the whole window as root, so the activity's content view must already be set.
   */
  public ResetPassword_ViewBinding(ResetPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassword_ViewBinding(ResetPassword target, View source) {
    this.target = target;

    target.newpasslayout = Utils.findRequiredViewAsType(source, R.id.newpasslayout, "field 'newpasslayout'", RelativeLayout.class);
    target.confirmpasswordlayout = Utils.findRequiredViewAsType(source, R.id.confirmpasswordlayout, "field 'confirmpasswordlayout'", RelativeLayout.class);
    target.resetpasslayoyt = Utils.findRequiredViewAsType(source, R.id.resetpasslayoyt, "field 'resetpasslayoyt'", RelativeLayout.class);
    target.erroemessage = Utils.findRequiredViewAsType(source, R.id.erroemessage, "field 'erroemessage'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.errorpassmessage = Utils.findRequiredViewAsType(source, R.id.errorpassmessage, "field 'errorpassmessage'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmpassword = Utils.findRequiredViewAsType(source, R.id.confirmpassword, "field 'confirmpassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ResetPassword target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a second unbind call hit the exception above.
    this.target = null;

    target.newpasslayout = null;
    target.confirmpasswordlayout = null;
    target.resetpasslayoyt = null;
    target.erroemessage = null;
    target.back = null;
    target.errorpassmessage = null;
    target.password = null;
    target.confirmpassword = null;
  }
}
