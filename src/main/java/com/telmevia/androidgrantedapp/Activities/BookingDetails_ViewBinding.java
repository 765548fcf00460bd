/*
 * Copies the views of a BookingDetails screen into that activity's fields and later clears them.
 * Construction does every lookup at once from a root view. unbind nulls the same fields, drops the
 * target, and may run only once per binding object. ButterKnife.bind in BookingDetails.onCreate
 * creates this object, so it runs after setContentView.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class BookingDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private BookingDetails target;

  public BookingDetails_ViewBinding(BookingDetails target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BookingDetails_ViewBinding(BookingDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted field name goes into that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", TextView.class);
    target.costmsg = Utils.findRequiredViewAsType(source, R.id.costmsg, "field 'costmsg'", TextView.class);
    target.cele_name = Utils.findRequiredViewAsType(source, R.id.cele_name, "field 'cele_name'", TextView.class);
    target.celname = Utils.findRequiredViewAsType(source, R.id.celname, "field 'celname'", TextView.class);
    target.videofor = Utils.findRequiredViewAsType(source, R.id.videofor, "field 'videofor'", TextView.class);
    target.videofrom = Utils.findRequiredViewAsType(source, R.id.videofrom, "field 'videofrom'", TextView.class);
    target.bookingtype = Utils.findRequiredViewAsType(source, R.id.bookingtype, "field 'bookingtype'", TextView.class);
    target.reqtype = Utils.findRequiredViewAsType(source, R.id.reqtype, "field 'reqtype'", TextView.class);
    // The id tal fills the field talent, so field names need not match layout ids.
    target.talent = Utils.findRequiredViewAsType(source, R.id.tal, "field 'talent'", TextView.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.videofortext = Utils.findRequiredViewAsType(source, R.id.videofortext, "field 'videofortext'", TextView.class);
    target.paymenttype = Utils.findRequiredViewAsType(source, R.id.paymenttype, "field 'paymenttype'", TextView.class);
    target.celeimg = Utils.findRequiredViewAsType(source, R.id.celeimg, "field 'celeimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingDetails target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which makes any later unbind hit the check above.
    this.target = null;

    target.back = null;
    target.orderno = null;
    target.costmsg = null;
    target.cele_name = null;
    target.celname = null;
    target.videofor = null;
    target.videofrom = null;
    target.bookingtype = null;
    target.reqtype = null;
    target.talent = null;
    target.instructions = null;
    target.price = null;
    target.videofortext = null;
    target.paymenttype = null;
    target.celeimg = null;
  }
}
