/*
 * Fills the view fields of MyVideodetail from its layout: each field is looked up by resource id
 * in a source view, checked against the expected view class and assigned.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, so every
 * one of these views must exist in the layout. unbind is the reverse step: it nulls each field it
 * set and makes later calls fail.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class MyVideodetail_ViewBinding implements Unbinder {
    private MyVideodetail target;

    @UiThread
    public MyVideodetail_ViewBinding(MyVideodetail target) {
        // Searches the whole window's decor view, which holds the views only after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVideodetail_ViewBinding(MyVideodetail target, View source) {
        // Keeping the target reference is what lets unbind later find the fields to clear and
        // notice a repeated call.
        this.target = target;

        // The field is named recyclerView while its id is recyclerview, so the lookup depends on
        // the id alone and not on the field's name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.reqtype = Utils.findRequiredViewAsType(source, R.id.reqtype, "field 'reqtype'", TextView.class);
        target.costmsg = Utils.findRequiredViewAsType(source, R.id.costmsg, "field 'costmsg'", TextView.class);
        target.acctualcost = Utils.findRequiredViewAsType(source, R.id.acctualcost, "field 'acctualcost'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        target.reqtypetitle = Utils.findRequiredViewAsType(source, R.id.reqtypetitle, "field 'reqtypetitle'", TextView.class);
        target.seealltype = Utils.findRequiredViewAsType(source, R.id.seealltype, "field 'seealltype'", TextView.class);
        target.vidfortitle = Utils.findRequiredViewAsType(source, R.id.vidfortitle, "field 'vidfortitle'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.detaillayout = Utils.findRequiredViewAsType(source, R.id.detaillayout, "field 'detaillayout'", LinearLayout.class);
        target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", TextView.class);
        target.celname = Utils.findRequiredViewAsType(source, R.id.celname, "field 'celname'", TextView.class);
        target.videofor = Utils.findRequiredViewAsType(source, R.id.videofor, "field 'videofor'", TextView.class);
        target.videofrom = Utils.findRequiredViewAsType(source, R.id.videofrom, "field 'videofrom'", TextView.class);
        target.reqtypetext = Utils.findRequiredViewAsType(source, R.id.reqtypetext, "field 'reqtypetext'", TextView.class);
        target.bookingtype = Utils.findRequiredViewAsType(source, R.id.bookingtype, "field 'bookingtype'", TextView.class);
        target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
        target.talentlayout = Utils.findRequiredViewAsType(source, R.id.talentlayout, "field 'talentlayout'", RelativeLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.celeimg = Utils.findRequiredViewAsType(source, R.id.celeimg, "field 'celeimg'", ImageView.class);
        // The talent field is bound from the id R.id.tal, so renaming either the field or the id
        // means changing this line and its @BindView annotation together.
        target.talent = Utils.findRequiredViewAsType(source, R.id.tal, "field 'talent'", TextView.class);
        target.paymenttype = Utils.findRequiredViewAsType(source, R.id.paymenttype, "field 'paymenttype'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVideodetail target = this.target;
        // A second call finds target already null and throws rather than silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor assigned, in the same order, so the two lists
        // should be edited together when a binding is added or removed.
        target.recyclerView = null;
        target.reqtype = null;
        target.costmsg = null;
        target.acctualcost = null;
        target.detail = null;
        target.reqtypetitle = null;
        target.seealltype = null;
        target.vidfortitle = null;
        target.back = null;
        target.detaillayout = null;
        target.orderno = null;
        target.celname = null;
        target.videofor = null;
        target.videofrom = null;
        target.reqtypetext = null;
        target.bookingtype = null;
        target.instructions = null;
        target.talentlayout = null;
        target.price = null;
        target.celeimg = null;
        target.talent = null;
        target.paymenttype = null;
    }
}
