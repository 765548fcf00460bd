/*
 * Connects the thirteen view fields of Login to views found by id in a root view: text labels, an
 * image, relative layouts and two EditText inputs. unbind sets all of them back to null. Each
 * lookup uses ButterKnife's required-view helper, so a missing id or a view of another type fails
 * during binding, naming the field in the message. This means the layout must declare every one of
 * these ids with the matching widget type.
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

public class Login_ViewBinding implements Unbinder {
  private Login target;

  public Login_ViewBinding(Login target) {
    // The default root is the window's decor view, so this constructor only works after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly, not through setters, so they must not be private in Login.
   */
  public Login_ViewBinding(Login target, View source) {
    this.target = target;

    target.forgotpassword = Utils.findRequiredViewAsType(source, R.id.forgotpassword, "field 'forgotpassword'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.erroemessage = Utils.findRequiredViewAsType(source, R.id.erroemessage, "field 'erroemessage'", TextView.class);
    target.errorpassmessage = Utils.findRequiredViewAsType(source, R.id.errorpassmessage, "field 'errorpassmessage'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.loginlayoyt = Utils.findRequiredViewAsType(source, R.id.loginlayoyt, "field 'loginlayoyt'", RelativeLayout.class);
    target.passlayout = Utils.findRequiredViewAsType(source, R.id.passlayout, "field 'passlayout'", RelativeLayout.class);
    target.emaillayout = Utils.findRequiredViewAsType(source, R.id.emaillayout, "field 'emaillayout'", RelativeLayout.class);
    // email and password must be EditText in the layout; a plain TextView under these ids would
    // fail the type check.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.googlesignlayout = Utils.findRequiredViewAsType(source, R.id.googlesignlayout, "field 'googlesignlayout'", RelativeLayout.class);
    target.fblayout = Utils.findRequiredViewAsType(source, R.id.fblayout, "field 'fblayout'", RelativeLayout.class);
    target.instagramlayout = Utils.findRequiredViewAsType(source, R.id.instagramlayout, "field 'instagramlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // Bindings can be cleared only once. Calling unbind again after the fields are nulled throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views; code in Login that touches these
    // fields after unbind would get null.
    target.forgotpassword = null;
    target.skip = null;
    target.erroemessage = null;
    target.errorpassmessage = null;
    target.back = null;
    target.loginlayoyt = null;
    target.passlayout = null;
    target.emaillayout = null;
    target.email = null;
    target.password = null;
    target.googlesignlayout = null;
    target.fblayout = null;
    target.instagramlayout = null;
  }
}
