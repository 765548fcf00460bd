/*
 * Binds the tab strip and pager of Celebrityhome_fragment's layout into its fields and clears them
 * on unbind, which may run only once.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;
import com.google.android.material.tabs.TabLayout;

public class Celebrityhome_fragment_ViewBinding implements Unbinder {
  private Celebrityhome_fragment target;

  public Celebrityhome_fragment_ViewBinding(Celebrityhome_fragment target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not of the expected widget type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpagger = Utils.findRequiredViewAsType(source, R.id.viewpagger, "field 'viewpagger'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Celebrityhome_fragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpagger = null;
  }
}
