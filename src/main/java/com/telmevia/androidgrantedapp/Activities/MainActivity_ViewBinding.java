/*
 * Connects MainActivity's @BindView fields to the views in its layout, reached by
 * ButterKnife.bind(this) in onCreate. The constructor looks up each id in the source view, casts
 * the result to the field's type and assigns it, and Utils.findRequiredViewAsType throws when a
 * view is missing or has the wrong type. unbind reverses this by dropping the target and nulling
 * every bound field.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the source, so it only finds the views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each id here must match the one in the field's @BindView annotation in MainActivity, and
        // the quoted name appears in the error thrown when lookup fails.
        target.viewpagger = Utils.findRequiredViewAsType(source, R.id.viewpagger, "field 'viewpagger'", ViewPager.class);
        target.homelayout = Utils.findRequiredViewAsType(source, R.id.homelayout, "field 'homelayout'", RelativeLayout.class);
        target.unreadicon = Utils.findRequiredViewAsType(source, R.id.unreadicon, "field 'unreadicon'", CardView.class);
        target.myvideoslayout = Utils.findRequiredViewAsType(source, R.id.myvideoslayout, "field 'myvideoslayout'", RelativeLayout.class);
        target.notificationlayout = Utils.findRequiredViewAsType(source, R.id.notificationlayout, "field 'notificationlayout'", RelativeLayout.class);
        target.discovergranted = Utils.findRequiredViewAsType(source, R.id.discovergranted, "field 'discovergranted'", RelativeLayout.class);
        target.profilelayout = Utils.findRequiredViewAsType(source, R.id.profilelayout, "field 'profilelayout'", RelativeLayout.class);
        target.proimg = Utils.findRequiredViewAsType(source, R.id.proimg, "field 'proimg'", ImageView.class);
        target.homeimg = Utils.findRequiredViewAsType(source, R.id.homeimg, "field 'homeimg'", ImageView.class);
        target.notiimg = Utils.findRequiredViewAsType(source, R.id.notiimg, "field 'notiimg'", ImageView.class);
        target.myvideoimg = Utils.findRequiredViewAsType(source, R.id.myvideoimg, "field 'myvideoimg'", ImageView.class);
        target.discoverimg = Utils.findRequiredViewAsType(source, R.id.discoverimg, "field 'discoverimg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first turns a second unbind call into an IllegalStateException instead
        // of a repeated nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpagger = null;
        target.homelayout = null;
        target.unreadicon = null;
        target.myvideoslayout = null;
        target.notificationlayout = null;
        target.discovergranted = null;
        target.profilelayout = null;
        target.proimg = null;
        target.homeimg = null;
        target.notiimg = null;
        target.myvideoimg = null;
        target.discoverimg = null;
    }
}
