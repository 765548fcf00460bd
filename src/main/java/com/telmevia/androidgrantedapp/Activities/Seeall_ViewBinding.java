/*
 * Connects twelve view fields of the Seeall activity to views found by id and nulls them on
 * unbind; the fields cover the grid, header and banner views, back controls, refresh layout and
 * scroll view. Each lookup throws if its id is missing or the view has another type, so the layout
 * set before binding must contain all twelve.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Seeall_ViewBinding implements Unbinder {
  private Seeall target;

  /**
   * Searches the activity's decor view, which is the root used when an activity binds itself;
   * Seeall binds right after setContentView, so its views are present.
   */
  public Seeall_ViewBinding(Seeall target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first missing view aborts construction, leaving the later
   * fields unset.
   */
  public Seeall_ViewBinding(Seeall target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.seealltype = Utils.findRequiredViewAsType(source, R.id.seealltype, "field 'seealltype'", TextView.class);
    target.bannerimg = Utils.findRequiredViewAsType(source, R.id.bannerimg, "field 'bannerimg'", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.seealltype_withbanner = Utils.findRequiredViewAsType(source, R.id.seealltype_withbanner, "field 'seealltype_withbanner'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.banner_headerLayout = Utils.findRequiredViewAsType(source, R.id.banner_headerLayout, "field 'banner_headerLayout'", RelativeLayout.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Seeall target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a repeat unbind throws instead of nulling twice;
    // after this the activity's view fields are null and must not be used.
    this.target = null;

    target.recyclerview = null;
    target.seealltype = null;
    target.bannerimg = null;
    target.headerLayout = null;
    target.title = null;
    target.desc = null;
    target.seealltype_withbanner = null;
    target.back = null;
    target.banner_headerLayout = null;
    target.back_icon = null;
    target.swipeToRefresh = null;
    target.scrollview = null;
  }
}
