/*
 * Connects Myvideosfrgment's seven view fields to the inflated layout by id and clears them in
 * unbind. Typed lookups cast to TabLayout, LinearLayout, Button, TextView and ViewPager;
 * tittleline and viewline are plain Views bound to R.id.tittle_line and R.id.view without a cast.
 * A missing id makes the constructor throw, and target is nulled on the first unbind, so a second
 * call throws IllegalStateException.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;
import com.google.android.material.tabs.TabLayout;

public class Myvideosfrgment_ViewBinding implements Unbinder {
  private Myvideosfrgment target;

  public Myvideosfrgment_ViewBinding(Myvideosfrgment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.nodatayet = Utils.findRequiredViewAsType(source, R.id.nodatayet, "field 'nodatayet'", LinearLayout.class);
    // findRequiredView only checks that the id exists, since the field is typed as View.
    target.tittleline = Utils.findRequiredView(source, R.id.tittle_line, "field 'tittleline'");
    target.viewline = Utils.findRequiredView(source, R.id.view, "field 'viewline'");
    target.nodatabtn = Utils.findRequiredViewAsType(source, R.id.nodatabtn, "field 'nodatabtn'", Button.class);
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext, "field 'nodatatext'", TextView.class);
    target.viewpagger = Utils.findRequiredViewAsType(source, R.id.viewpagger, "field 'viewpagger'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Myvideosfrgment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.nodatayet = null;
    target.tittleline = null;
    target.viewline = null;
    target.nodatabtn = null;
    target.nodatatext = null;
    target.viewpagger = null;
  }
}
