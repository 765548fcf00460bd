/*
 * Connects a Profilefragment's view fields to the views of its inflated layout, and later
 * disconnects them, using ButterKnife. The constructor looks up each view by its resource id
 * inside the source view and stores it, already cast, into the matching field of the target.
 * unbind reverses this by setting the same fields to null. The binding keeps a reference to the
 * target so that unbind can reach it. It must be built after the layout exists and unbound at most
 * once.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Profilefragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  private Profilefragment target;

  /**
   * Each lookup searches only within source, so source must be the root of the inflated layout. If
   * an id is absent, or its view is not of the requested class, ButterKnife throws with the quoted
   * field description in its message, and any fields assigned before that line stay set.
   */
  public Profilefragment_ViewBinding(Profilefragment target, View source) {
    this.target = target;

    target.perinfolayout = Utils.findRequiredViewAsType(source, R.id.perinfolayout, "field 'perinfolayout'", RelativeLayout.class);
    target.notilayout = Utils.findRequiredViewAsType(source, R.id.notilayout, "field 'notilayout'", RelativeLayout.class);
    target.switch_user = Utils.findRequiredViewAsType(source, R.id.switch_user, "field 'switch_user'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // cngpasslayout and toolslayout are requested as LinearLayout while most containers are
    // RelativeLayout; the class passed here must match the layout XML or the lookup throws.
    target.cngpasslayout = Utils.findRequiredViewAsType(source, R.id.cngpasslayout, "field 'cngpasslayout'", LinearLayout.class);
    target.invitefriendlayout = Utils.findRequiredViewAsType(source, R.id.invitefriendlayout, "field 'invitefriendlayout'", RelativeLayout.class);
    target.gethelplayout = Utils.findRequiredViewAsType(source, R.id.gethelplayout, "field 'gethelplayout'", RelativeLayout.class);
    target.givefeedbacklayout = Utils.findRequiredViewAsType(source, R.id.givefeedbacklayout, "field 'givefeedbacklayout'", RelativeLayout.class);
    target.termsofservlayout = Utils.findRequiredViewAsType(source, R.id.termsofservlayout, "field 'termsofservlayout'", RelativeLayout.class);
    target.privacypolicylayout = Utils.findRequiredViewAsType(source, R.id.privacypolicylayout, "field 'privacypolicylayout'", RelativeLayout.class);
    target.logoutlayout = Utils.findRequiredViewAsType(source, R.id.logoutlayout, "field 'logoutlayout'", RelativeLayout.class);
    target.timelinelayout = Utils.findRequiredViewAsType(source, R.id.timelinelayout, "field 'timelinelayout'", RelativeLayout.class);
    target.loginlayout = Utils.findRequiredViewAsType(source, R.id.loginlayout, "field 'loginlayout'", RelativeLayout.class);
    target.language_preference = Utils.findRequiredViewAsType(source, R.id.language_preference, "field 'language_preference'", RelativeLayout.class);
    target.bankinglayout = Utils.findRequiredViewAsType(source, R.id.bankinglayout, "field 'bankinglayout'", RelativeLayout.class);
    target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", ImageView.class);
    target.appversion = Utils.findRequiredViewAsType(source, R.id.appversion, "field 'appversion'", TextView.class);
    target.viewtext = Utils.findRequiredViewAsType(source, R.id.viewtext, "field 'viewtext'", TextView.class);
    target.toolslayout = Utils.findRequiredViewAsType(source, R.id.toolslayout, "field 'toolslayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind fails
    // at once with IllegalStateException instead of touching the fragment again.
    Profilefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null drops the fragment's references to a view hierarchy that
    // may already be destroyed, so those views can be garbage collected while the fragment object
    // lives on.
    target.perinfolayout = null;
    target.notilayout = null;
    target.switch_user = null;
    target.name = null;
    target.cngpasslayout = null;
    target.invitefriendlayout = null;
    target.gethelplayout = null;
    target.givefeedbacklayout = null;
    target.termsofservlayout = null;
    target.privacypolicylayout = null;
    target.logoutlayout = null;
    target.timelinelayout = null;
    target.loginlayout = null;
    target.language_preference = null;
    target.bankinglayout = null;
    target.userimg = null;
    target.appversion = null;
    target.viewtext = null;
    target.toolslayout = null;
  }
}
