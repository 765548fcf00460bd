/*
 * Butter Knife view binding for the Welcome activity: it resolves ten views by id from a source
 * view (by default the window's decor view), assigns them to the activity's fields, and clears
 * them all on unbind(). It must be constructed after the activity's content view is set, because
 * each lookup is required and throws if the id is not found or the view is not of the stated
 * class.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Welcome_ViewBinding implements Unbinder {
  private Welcome target;

  public Welcome_ViewBinding(Welcome target) {
    // Delegates to the two-argument constructor with the decor view as the root, so views anywhere
    // in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Welcome_ViewBinding(Welcome target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", RelativeLayout.class);
    target.signup = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signup'", RelativeLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    target.privacypolicy = Utils.findRequiredViewAsType(source, R.id.privacypolicy, "field 'privacypolicy'", TextView.class);
    target.welcomeimg = Utils.findRequiredViewAsType(source, R.id.welcomeimg, "field 'welcomeimg'", ImageView.class);
    target.termsofservices = Utils.findRequiredViewAsType(source, R.id.termsofservices, "field 'termsofservices'", TextView.class);
    target.googlesignlayout = Utils.findRequiredViewAsType(source, R.id.googlesignlayout, "field 'googlesignlayout'", RelativeLayout.class);
    target.fblayout = Utils.findRequiredViewAsType(source, R.id.fblayout, "field 'fblayout'", RelativeLayout.class);
    target.instagramlayout = Utils.findRequiredViewAsType(source, R.id.instagramlayout, "field 'instagramlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Welcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() hits the exception above rather
    // than repeating the work.
    this.target = null;

    target.login = null;
    target.signup = null;
    target.skip = null;
    target.language = null;
    target.privacypolicy = null;
    target.welcomeimg = null;
    target.termsofservices = null;
    target.googlesignlayout = null;
    target.fblayout = null;
    target.instagramlayout = null;
  }
}
