/*
 * Binds the OTP screen's three views, the PinView, the reset layout and the back image, to the
 * fields of the Enterotp_verification activity, and clears them on unbind. Binding must happen
 * after the activity's layout is set.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

import xyz.farhanfarooqui.pinview.PinView;

public class Enterotp_verification_ViewBinding implements Unbinder {
  private Enterotp_verification target;

  @UiThread
  public Enterotp_verification_ViewBinding(Enterotp_verification target) {
    // Finds views under the decor view, which is populated only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Enterotp_verification_ViewBinding(Enterotp_verification target, View source) {
    this.target = target;

    // PinView comes from the pinview library, so the layout must declare that exact class (or a
    // subclass) at otptext, or this lookup throws IllegalStateException.
    target.otptext = Utils.findRequiredViewAsType(source, R.id.otptext, "field 'otptext'", PinView.class);
    target.resetpasslayout = Utils.findRequiredViewAsType(source, R.id.resetpasslayout, "field 'resetpasslayout'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Enterotp_verification target = this.target;
    // The first unbind clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otptext = null;
    target.resetpasslayout = null;
    target.back = null;
  }
}
