/*
 * Connects the complete-profile layout to the Completeprofile activity's fields: name, email,
 * date-of-birth, phone and nationality inputs, their error labels and wrapping layouts, the gender
 * labels and the save, back and continue controls. The two-argument constructor looks up each id
 * under a root view and writes the typed view onto the activity. unbind detaches the activity and
 * then sets all 27 fields to null. The single-argument constructor depends on the layout already
 * being set.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Completeprofile_ViewBinding implements Unbinder {
  private Completeprofile target;

  @UiThread
  public Completeprofile_ViewBinding(Completeprofile target) {
    // Uses the decor view as root, which holds the inflated content only after setContentView has
    // run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Completeprofile_ViewBinding(Completeprofile target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field name in the
    // message, if the id is missing from the layout or the view cannot be cast to the class given.
    // Any mismatch between this list and the XML shows up here.
    target.fstnamelayout = Utils.findRequiredViewAsType(source, R.id.fstnamelayout, "field 'fstnamelayout'", RelativeLayout.class);
    target.lastnamelayout = Utils.findRequiredViewAsType(source, R.id.lastnamelayout, "field 'lastnamelayout'", RelativeLayout.class);
    target.doblayout = Utils.findRequiredViewAsType(source, R.id.doblayout, "field 'doblayout'", RelativeLayout.class);
    target.phnolayout = Utils.findRequiredViewAsType(source, R.id.phnolayout, "field 'phnolayout'", RelativeLayout.class);
    target.nationalitylayout = Utils.findRequiredViewAsType(source, R.id.nationalitylayout, "field 'nationalitylayout'", RelativeLayout.class);
    target.errorname = Utils.findRequiredViewAsType(source, R.id.errorname, "field 'errorname'", TextView.class);
    target.erroremail = Utils.findRequiredViewAsType(source, R.id.erroremail, "field 'erroremail'", TextView.class);
    target.errorlastname = Utils.findRequiredViewAsType(source, R.id.errorlastname, "field 'errorlastname'", TextView.class);
    target.errordob = Utils.findRequiredViewAsType(source, R.id.errordob, "field 'errordob'", TextView.class);
    // viewline uses findRequiredView with no class argument, so any View at that id is accepted.
    // All other fields must be of the class passed to findRequiredViewAsType.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.errorphno = Utils.findRequiredViewAsType(source, R.id.errorphno, "field 'errorphno'", TextView.class);
    target.errornationality = Utils.findRequiredViewAsType(source, R.id.errornationality, "field 'errornationality'", TextView.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", TextView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", EditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.telephone_number = Utils.findRequiredViewAsType(source, R.id.telephone_number, "field 'telephone_number'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    // date_of_birth and countryname are TextViews, not EditTexts, so the layout must declare them
    // as TextView or a subclass.
    target.date_of_birth = Utils.findRequiredViewAsType(source, R.id.date_of_birth, "field 'date_of_birth'", TextView.class);
    target.countryname = Utils.findRequiredViewAsType(source, R.id.countryname, "field 'countryname'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.continuelayout = Utils.findRequiredViewAsType(source, R.id.continuelayout, "field 'continuelayout'", RelativeLayout.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", TextView.class);
    target.errorgender = Utils.findRequiredViewAsType(source, R.id.errorgender, "field 'errorgender'", TextView.class);
    target.emailtitle = Utils.findRequiredViewAsType(source, R.id.emailtitle, "field 'emailtitle'", TextView.class);
    target.emaillayout = Utils.findRequiredViewAsType(source, R.id.emaillayout, "field 'emaillayout'", RelativeLayout.class);
    // telephonecode is a separate TextView next to the telephone_number EditText; both ids must
    // exist in the layout.
    target.telephonecode = Utils.findRequiredViewAsType(source, R.id.telephonecode, "field 'telephonecode'", TextView.class);
  }

  @Override
  public void unbind() {
    Completeprofile target = this.target;
    // target is set to null on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the old view hierarchy.
    // Activity code that reads any of these fields after unbind gets a NullPointerException.
    target.fstnamelayout = null;
    target.lastnamelayout = null;
    target.doblayout = null;
    target.phnolayout = null;
    target.nationalitylayout = null;
    target.errorname = null;
    target.erroremail = null;
    target.errorlastname = null;
    target.errordob = null;
    target.viewline = null;
    target.errorphno = null;
    target.errornationality = null;
    target.male = null;
    target.firstname = null;
    target.lastname = null;
    target.email = null;
    target.telephone_number = null;
    target.save = null;
    target.date_of_birth = null;
    target.countryname = null;
    target.back = null;
    target.continuelayout = null;
    target.female = null;
    target.errorgender = null;
    target.emailtitle = null;
    target.emaillayout = null;
    target.telephonecode = null;
  }
}
