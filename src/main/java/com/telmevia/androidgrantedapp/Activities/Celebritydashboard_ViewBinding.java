/*
 * Binds Celebritydashboard's view fields by looking up each id in a source view and casting it to
 * the field's declared type, then clears them in unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so it only finds views after setContentView has run.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Celebritydashboard_ViewBinding implements Unbinder {
  private Celebritydashboard target;

  public Celebritydashboard_ViewBinding(Celebritydashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  public Celebritydashboard_ViewBinding(Celebritydashboard target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing or the view has
    // another type, so the layout and the field types must agree.
    target.viewpagger = Utils.findRequiredViewAsType(source, R.id.viewpagger, "field 'viewpagger'", ViewPager.class);
    target.homelayout = Utils.findRequiredViewAsType(source, R.id.homelayout, "field 'homelayout'", RelativeLayout.class);
    target.myvideoslayout = Utils.findRequiredViewAsType(source, R.id.myvideoslayout, "field 'myvideoslayout'", RelativeLayout.class);
    target.notificationlayout = Utils.findRequiredViewAsType(source, R.id.notificationlayout, "field 'notificationlayout'", RelativeLayout.class);
    target.unreadicon = Utils.findRequiredViewAsType(source, R.id.unreadicon, "field 'unreadicon'", CardView.class);
    target.profilelayout = Utils.findRequiredViewAsType(source, R.id.profilelayout, "field 'profilelayout'", RelativeLayout.class);
    target.proimg = Utils.findRequiredViewAsType(source, R.id.proimg, "field 'proimg'", ImageView.class);
    target.addtimelineimg = Utils.findRequiredViewAsType(source, R.id.addtimelineimg, "field 'addtimelineimg'", ImageView.class);
    target.homeimg = Utils.findRequiredViewAsType(source, R.id.homeimg, "field 'homeimg'", ImageView.class);
    target.notiimg = Utils.findRequiredViewAsType(source, R.id.notiimg, "field 'notiimg'", ImageView.class);
    target.myvideoimg = Utils.findRequiredViewAsType(source, R.id.myvideoimg, "field 'myvideoimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Celebritydashboard target = this.target;
    // unbind works only once, because the first call nulls target and a second call then throws.
    // Nulling every field drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagger = null;
    target.homelayout = null;
    target.myvideoslayout = null;
    target.notificationlayout = null;
    target.unreadicon = null;
    target.profilelayout = null;
    target.proimg = null;
    target.addtimelineimg = null;
    target.homeimg = null;
    target.notiimg = null;
    target.myvideoimg = null;
  }
}
