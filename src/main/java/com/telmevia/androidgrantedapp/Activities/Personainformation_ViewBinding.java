/*
 * Fills the view fields of Personainformation from a layout and clears them again. The constructor
 * taking only the activity searches its window's decor view, while the two-argument form searches
 * the given root. Each lookup is required: an absent id or a view of a different type makes the
 * helper throw, and the quoted field name in the description string names the field in that
 * message. unbind nulls the target and then the thirty fields it set, so it works only once per
 * binding.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Personainformation_ViewBinding implements Unbinder {
    private Personainformation target;

    public Personainformation_ViewBinding(Personainformation target) {
        // Delegates with the decor view, so every id is searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public Personainformation_ViewBinding(Personainformation target, View source) {
        // The target is kept so unbind can reach the same fields later; it is the only state this
        // binding holds.
        this.target = target;

        // Views are found and cast in this order, and the first lookup that fails stops the
        // constructor, leaving any later fields unassigned.
        target.fstnamelayout = Utils.findRequiredViewAsType(source, R.id.fstnamelayout, "field 'fstnamelayout'", RelativeLayout.class);
        target.lastnamelayout = Utils.findRequiredViewAsType(source, R.id.lastnamelayout, "field 'lastnamelayout'", RelativeLayout.class);
        target.doblayout = Utils.findRequiredViewAsType(source, R.id.doblayout, "field 'doblayout'", RelativeLayout.class);
        target.categorieslayout = Utils.findRequiredViewAsType(source, R.id.categorieslayout, "field 'categorieslayout'", LinearLayout.class);
        target.phnolayout = Utils.findRequiredViewAsType(source, R.id.phnolayout, "field 'phnolayout'", RelativeLayout.class);
        target.nationalitylayout = Utils.findRequiredViewAsType(source, R.id.nationalitylayout, "field 'nationalitylayout'", RelativeLayout.class);
        // The error fields are all bound as TextView, so a layout that uses a different widget
        // class under one of these ids fails at bind time, not when the field is first used.
        target.errorname = Utils.findRequiredViewAsType(source, R.id.errorname, "field 'errorname'", TextView.class);
        target.erroremail = Utils.findRequiredViewAsType(source, R.id.erroremail, "field 'erroremail'", TextView.class);
        target.errorlastname = Utils.findRequiredViewAsType(source, R.id.errorlastname, "field 'errorlastname'", TextView.class);
        target.errordob = Utils.findRequiredViewAsType(source, R.id.errordob, "field 'errordob'", TextView.class);
        target.errorphno = Utils.findRequiredViewAsType(source, R.id.errorphno, "field 'errorphno'", TextView.class);
        target.errornationality = Utils.findRequiredViewAsType(source, R.id.errornationality, "field 'errornationality'", TextView.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", TextView.class);
        // The text inputs are bound as EditText, while date_of_birth, countryname and
        // telephonecode are plain TextView, so only the first group accepts typed input through
        // these fields.
        target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", EditText.class);
        target.telephone_number = Utils.findRequiredViewAsType(source, R.id.telephone_number, "field 'telephone_number'", EditText.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.date_of_birth = Utils.findRequiredViewAsType(source, R.id.date_of_birth, "field 'date_of_birth'", TextView.class);
        target.emailtitle = Utils.findRequiredViewAsType(source, R.id.emailtitle, "field 'emailtitle'", TextView.class);
        target.emaillayout = Utils.findRequiredViewAsType(source, R.id.emaillayout, "field 'emaillayout'", RelativeLayout.class);
        target.countryname = Utils.findRequiredViewAsType(source, R.id.countryname, "field 'countryname'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", ImageView.class);
        // Uses findRequiredView with no type, so viewline is assigned as a plain View and no cast
        // is checked; it still throws when the id is missing.
        target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
        // imglayout is the only CardView here, so the layout must use that class or a subclass
        // under this id.
        target.imglayout = Utils.findRequiredViewAsType(source, R.id.imglayout, "field 'imglayout'", CardView.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", TextView.class);
        target.errorgender = Utils.findRequiredViewAsType(source, R.id.errorgender, "field 'errorgender'", TextView.class);
        target.comp_protext = Utils.findRequiredViewAsType(source, R.id.comp_protext, "field 'comp_protext'", TextView.class);
        target.telephonecode = Utils.findRequiredViewAsType(source, R.id.telephonecode, "field 'telephonecode'", TextView.class);
    }

    @Override
    public void unbind() {
        Personainformation target = this.target;
        // Guards against a second unbind: target is null once bindings have been cleared, and the
        // call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first means that even if a later line failed, a
        // repeat call would still be rejected.
        this.target = null;

        // Every field assigned in the constructor is set back to null here. A field added to the
        // constructor also needs a line in this list, or that view stays referenced after unbind.
        target.fstnamelayout = null;
        target.lastnamelayout = null;
        target.doblayout = null;
        target.categorieslayout = null;
        target.phnolayout = null;
        target.nationalitylayout = null;
        target.errorname = null;
        target.erroremail = null;
        target.errorlastname = null;
        target.errordob = null;
        target.errorphno = null;
        target.errornationality = null;
        target.male = null;
        target.firstname = null;
        target.email = null;
        target.lastname = null;
        target.telephone_number = null;
        target.save = null;
        target.date_of_birth = null;
        target.emailtitle = null;
        target.emaillayout = null;
        target.countryname = null;
        target.back = null;
        target.userimg = null;
        target.viewline = null;
        target.imglayout = null;
        target.female = null;
        target.errorgender = null;
        target.comp_protext = null;
        target.telephonecode = null;
    }
}
