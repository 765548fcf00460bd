/*
 * Collects and checks the profile details a user must finish after signing in: first and last
 * name, gender, date of birth, nationality, phone number with dial code and, for Instagram or
 * Facebook logins, an email. The fields are prefilled from SharedPreferenceHelper in onCreate, and
 * each tap is routed through onClick. Continue runs every field check in personalinsormation, then
 * asks the server to validate the email, and only when that succeeds uploads the profile with
 * saveprofile. A successful upload stores the new values and opens the Prefrances screen. The skip
 * button goes straight to MainActivity and clears the task.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Countrisdialoge;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Getcountry;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.gson.Gson;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class Completeprofile extends AppCompatActivity implements View.OnClickListener, Getcountry, Showerror {
    private static final String TAG = "Completeprofile";
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.date_of_birth)
    TextView date_of_birth;
    @BindView(R.id.nationalitylayout)
    RelativeLayout nationalitylayout;
    @BindView(R.id.doblayout)
    RelativeLayout doblayout;
    @BindView(R.id.fstnamelayout)
    RelativeLayout fstnamelayout;
    @BindView(R.id.lastnamelayout)
    RelativeLayout lastnamelayout;


    @BindView(R.id.emaillayout)
    RelativeLayout emaillayout;
    @BindView(R.id.emailtitle)
    TextView emailtitle;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.erroremail)
    TextView erroremail;
    @BindView(R.id.errorphno)
    TextView errorphno;
    @BindView(R.id.errordob)
    TextView errordob;
    @BindView(R.id.phnolayout)
    RelativeLayout phnolayout;
    @BindView(R.id.telephonecode)
    TextView telephonecode;
    @BindView(R.id.telephone_number)
    EditText telephone_number;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.errorname)
    TextView errorname;
    @BindView(R.id.errorlastname)
    TextView errorlastname;
    @BindView(R.id.errorgender)
    TextView errorgender;
    @BindView(R.id.errornationality)
    TextView errornationality;
    @BindView(R.id.firstname)
    EditText firstname;


    int reqcode = 1;
    @BindView(R.id.countryname)
    TextView countryname;
    @BindView(R.id.continuelayout)
    RelativeLayout continuelayout;
    @BindView(R.id.lastname)
    EditText lastname;
    @BindView(R.id.viewline)
    View viewline;

    @BindView(R.id.save)
    TextView save;
    /**
     * Holds the builder of the last date picker opened by datepicker; it is rebuilt on each tap.
     */
    SingleDateAndTimePickerDialog.Builder singleBuilder;
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * An empty string means the user has not chosen yet, and personalinsormation then reports an
     * error. gender holds "Male" or "Female"; nationality holds the code returned by the country
     * dialog.
     */
    String gender = "", nationality = "";
    Getcountry getcountry;
    Countrisdialoge countriesdialog;
    /**
     * Set by datepicker and getdifference to whether the chosen birth date is at least 18 years
     * before today; personalinsormation accepts a non-empty date only when this is true.
     */
    boolean selage_adult = false;
    String countrycode = "1";
    /**
     * Dial-code id sent to the server in place of the visible dial code; onCreate sets it
     * alongside the default code, and selectedcountry replaces it.
     */
    String dialing_countrycodeid = "";
    /**
     * Birth date always kept as English dd/MM/yyyy, whatever the display language. It is what gets
     * parsed, validated and submitted, while date_of_birth may show another order or locale.
     */
    String formattedDate_eng = "";
    Showerror showerror;
    /**
     * These defaults go unchanged into saveprofilemultipart: an empty category array, a null photo
     * file, and both update flags set to "off".
     */
    JSONArray jsonArray = new JSONArray();
    File mPhotoFile = null;
    String ip_address = "", category_update = "off", profile_img_update = "off";

    /**
     * The order matters: views must be bound before any listener or text is set, and
     * SharedPreferenceHelper must be initialized before the first get. The same order applies to
     * prefilling: formattedDate_eng is assigned before getdifference parses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completeprofile);
        ButterKnife.bind(this);
        SharedPreferenceHelper.initialize(this);
        getcountry = this;
        showerror = this;

        save.setText(getResources().getString(R.string.skip));
        back.setVisibility(View.GONE);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        back.setOnClickListener(this);
        date_of_birth.setOnClickListener(this);
        save.setOnClickListener(this);
        continuelayout.setOnClickListener(this);
        telephonecode.setOnClickListener(this);

        // Starts with the dial code from the resource qatar_countrycode, prefixed with "+", in
        // both the field and the displayed text. The validators compare telephonecode's text
        // against this same "+" string to decide whether the strict 8-digit rules apply.
        countrycode = "+" + getResources().getString(R.string.qatar_countrycode);
        dialing_countrycodeid = "178";
        telephonecode.setText("+" + getResources().getString(R.string.qatar_countrycode));
        nationalitylayout.setOnClickListener(this);

        firstname.setText(SharedPreferenceHelper.get("firstname"));
        lastname.setText(SharedPreferenceHelper.get("lastname"));
        email.setText(SharedPreferenceHelper.get("email"));


        Log.e(TAG, "onCreate: " + SharedPreferenceHelper.get("telno"));

        // Formatter.formatIpAddress turns the int from WifiInfo into dotted IPv4 text; an address
        // of 0 comes out as 0.0.0.0. The string is sent with the profile.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        ip_address = ip;

        if (!(SharedPreferenceHelper.get("telno").isEmpty()) && SharedPreferenceHelper.get("telno") != null) {
            telephone_number.setText(SharedPreferenceHelper.get("telno"));
        }

        // The stored dob is in English dd/MM/yyyy. For Arabic it is shown reversed by splitdates,
        // so "05/03/2000" displays as "2000/03/05".
        if (!(SharedPreferenceHelper.get("dob").isEmpty()) && SharedPreferenceHelper.get("dob") != null) {
            formattedDate_eng = SharedPreferenceHelper.get("dob");
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                date_of_birth.setText(splitdates(SharedPreferenceHelper.get("dob")));
            } else {
                date_of_birth.setText(SharedPreferenceHelper.get("dob"));
                Log.e(TAG, "onResponse: en");
            }
            // Recomputes selage_adult from the stored date, so a prefilled date can pass the age
            // check without the picker being opened.
            getdifference();
        }

        // The stored value is matched without regard to case, but gender is always set to the
        // capitalized "Male" or "Female". Any other stored value leaves both buttons unselected.
        if (!SharedPreferenceHelper.get("gender").isEmpty()) {
            if (SharedPreferenceHelper.get("gender").equalsIgnoreCase("male")) {
                gender = "Male";
                male.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                female.setBackground(getResources().getDrawable(R.drawable.blackreact));
                male.setTextColor(getResources().getColor(R.color.white));
                female.setTextColor(getResources().getColor(R.color.white));
                errorgender.setVisibility(View.GONE);
                viewline.setVisibility(View.GONE);
            } else if (SharedPreferenceHelper.get("gender").equalsIgnoreCase("female")) {
                gender = "Female";
                male.setBackground(getResources().getDrawable(R.drawable.blackreact));
                female.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                male.setTextColor(getResources().getColor(R.color.white));
                female.setTextColor(getResources().getColor(R.color.white));
                errorgender.setVisibility(View.GONE);
                viewline.setVisibility(View.GONE);
            }
        }
        // The email row is shown only for Instagram and Facebook logins, and personalinsormation
        // checks the email only for those same two login types.
        if (SharedPreferenceHelper.get("logintype").equalsIgnoreCase("instagram") ||
                SharedPreferenceHelper.get("logintype").equalsIgnoreCase("facebook")) {
            emailtitle.setVisibility(View.VISIBLE);
            emaillayout.setVisibility(View.VISIBLE);

        } else {
            emailtitle.setVisibility(View.GONE);
            emaillayout.setVisibility(View.GONE);
        }

        telephone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs the live phone check after every edit, so the error row follows the
                // typing rather than waiting for Continue.
                validatephoneno();
            }
        });

    }

    /**
     * Splits a day/month/year string on "/" and passes each part through translate_apicontent. The
     * input must have at least three parts; an empty string gives an empty result.
     */
    private String converdob_arabic(String s) {
        if (s.length() != 0 && !s.isEmpty()) {
            String[] items = s.split("/");
            String day = items[0];
            String month = items[1];
            String year = items[2];
            String final_arabicdate = translate_apicontent(day) + "/" + translate_apicontent(month) +
                    "/" + translate_apicontent(year);
            return final_arabicdate;
        } else {
            return "";
        }

    }

    /**
     * Only when pref_lang is "ar" does the text get parsed as a number and re-formatted with an
     * Arabic (Qatar) NumberFormat; any other language returns it unchanged. The input must be
     * numeric, or parseDouble throws.
     */
    public String translate_apicontent(String name) {

        Locale arLocale = new Locale("ar", "QA");
        NumberFormat arNumberFormat = NumberFormat.getInstance(arLocale);
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            String ArName = arNumberFormat.format(Double.parseDouble(name));
            return ArName;
        } else {
            return name;
        }


    }

    /**
     * The gender buttons only restyle themselves and set gender. The country and dial-code taps
     * open the same dialog class in different modes, and their result comes back through
     * selectedcountry.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:

                onBackPressed();
                break;
            case R.id.male:

                gender = "Male";
                male.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                female.setBackground(getResources().getDrawable(R.drawable.blackreact));
                male.setTextColor(getResources().getColor(R.color.white));
                female.setTextColor(getResources().getColor(R.color.white));
                errorgender.setVisibility(View.GONE);
                viewline.setVisibility(View.GONE);
                break;

            case R.id.female:

                gender = "Female";
                male.setBackground(getResources().getDrawable(R.drawable.blackreact));
                female.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                male.setTextColor(getResources().getColor(R.color.white));
                female.setTextColor(getResources().getColor(R.color.white));
                errorgender.setVisibility(View.GONE);
                viewline.setVisibility(View.GONE);
                break;
            case R.id.telephonecode:
                countriesdialog = new Countrisdialoge(this, this, this, SharedPreferenceHelper.get("pref_lang"));
                countriesdialog._dialogshow("code");
                break;
            case R.id.date_of_birth:
                hideKeyboard(view);
                datepicker();
                break;
            case R.id.nationalitylayout:

                countriesdialog = new Countrisdialoge(this, this, this, SharedPreferenceHelper.get("pref_lang"));
                countriesdialog._dialogshow("selcountry");

                break;
            case R.id.continuelayout:

                // Continue first runs the local checks. Only if all of them pass does it call the
                // server email check, and saveprofile is reached only through that check's
                // callback.
                if (personalinsormation(firstname.getText().toString(),
                        lastname.getText().toString(),
                        formattedDate_eng, telephone_number.getText().toString(),
                        nationality, telephonecode.getText().toString())) {

                    validate_emial(email.getText().toString(), view);
                }
                break;
            case R.id.save:
                // The skip button opens MainActivity and clears the back stack with CLEAR_TASK
                // plus NEW_TASK, so back does not return to this form.
                Intent im = new Intent(Completeprofile.this, MainActivity.class);
                im.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(im);
                break;
            default:
                break;

        }
    }

    /**
     * Opens a bottom-sheet picker showing day, month and year only, capped at today. When a date
     * is picked, both the displayed text and formattedDate_eng are updated, and the date is run
     * through the 18-year rule.
     */
    public void datepicker() {

        final Date currentdate = Calendar.getInstance().getTime();

        Calendar dateCalendar = Calendar.getInstance();
        Date date = null;

        // The English copy of the shown date of birth (day/month/year) preselects it in the picker
        if (!date_of_birth.getText().toString().isEmpty()) {
            // Parses the English copy, not the displayed text. Calendar months are zero-based, so
            // "05/03/2000" sets DATE 5, MONTH 2, YEAR 2000.
            String[] dateofbirth = formattedDate_eng.split("/");
            dateCalendar.set(Calendar.DATE, Integer.parseInt(dateofbirth[0]));
            dateCalendar.set(Calendar.MONTH, Integer.parseInt(dateofbirth[1]) - 1);
            dateCalendar.set(Calendar.YEAR, Integer.parseInt(dateofbirth[2]));
            date = dateCalendar.getTime();
        } else {
            date = currentdate;
        }
        final Date finalDate = date;
        singleBuilder = new SingleDateAndTimePickerDialog.Builder(Completeprofile.this)
                .mainColor(getResources().getColor(R.color.starscolor))
                .backgroundColor(getResources().getColor(R.color.picbg))
                .bottomSheet()
                .curved()
                .displayMinutes(false)
                .displayHours(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .maxDateRange(currentdate)
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String formatteddate;
                        // Arabic displays year first (yyyy/MM/dd) and other languages day first.
                        // Both are formatted in the pref_lang locale, so digits may follow that
                        // locale.
                        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                            formatteddate = new SimpleDateFormat("yyyy/MM/dd", Locale.forLanguageTag(SharedPreferenceHelper.get("pref_lang"))).format(date);
                        } else {
                            formatteddate = new SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag(SharedPreferenceHelper.get("pref_lang"))).format(date);
                        }
                        // The stored copy is always formatted with the "en" locale in dd/MM/yyyy,
                        // so the later split on "/" and Integer.parseInt see Western digits in a
                        // fixed order.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag("en"));
                        formattedDate_eng = sdf.format(date);
                        // printDifference takes today first and the birth date second, and returns
                        // full years of age. An under-age date is still shown but flagged with the
                        // age error.
                        if(printDifference(currentdate, date) >=18){
                            if (!date.after(currentdate)) {
                                date_of_birth.setText(formatteddate);
                            }
                            selage_adult = true;

                            doblayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                            errordob.setVisibility(View.GONE);
                        } else {
                            date_of_birth.setText(formatteddate);
                            selage_adult=false;
                            doblayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                            errordob.setVisibility(View.VISIBLE);
                            errordob.setText(getResources().getString(R.string.age_restriction));
                        }



                    }
                })
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    // Preselects either the previously chosen birth date or today, computed before
                    // the dialog was built.
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                        picker.setDefaultDate(finalDate);
                    }

                    @Override
                    public void onClosed(SingleDateAndTimePicker picker) {
                    }
                }).display();


    }


    //verification sections

    public boolean personalinsormation(String fstname, String lastname, String dob, String phno, String nationality, String phncode) {
        // Runs every check without stopping at the first failure, so all error rows update at
        // once. a turns false on any failure, and each passing field has its error styling
        // cleared.
        boolean a = true;
        if (fstname.isEmpty()) {
            fstnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorname.setVisibility(View.VISIBLE);
            errorname.setText(getResources().getString(R.string.fname));
            a = false;
        } else if (fstname.length() >= 2) {
            fstnamelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errorname.setVisibility(View.GONE);
        } else {
            fstnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorname.setVisibility(View.VISIBLE);
            errorname.setText(getResources().getString(R.string.minfname));
            a = false;

        }
        if (lastname.isEmpty()) {
            lastnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorlastname.setVisibility(View.VISIBLE);
            errorlastname.setText(getResources().getString(R.string.lname));

            a = false;
        } else if (lastname.length() >= 2) {
            lastnamelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errorlastname.setVisibility(View.GONE);
        } else {
            lastnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorlastname.setVisibility(View.VISIBLE);
            errorlastname.setText(getResources().getString(R.string.minlname));
            a = false;
        }
        if (SharedPreferenceHelper.get("logintype").equalsIgnoreCase("instagram") ||
                SharedPreferenceHelper.get("logintype").equalsIgnoreCase("facebook")) {
            // An empty email is accepted; a non-empty one must match Android's EMAIL_ADDRESS
            // pattern after trimming.
            if (!email.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {

                emaillayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                erroremail.setVisibility(View.VISIBLE);
                erroremail.setText(getResources().getString(R.string.correctemapass));
                a = false;
            } else {
                emaillayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                erroremail.setVisibility(View.GONE);

            }
        }
        if (gender.isEmpty()) {
            errorgender.setVisibility(View.VISIBLE);
            errorgender.setText(getResources().getString(R.string.sel_gender));
            a = false;
        } else {
            errorgender.setVisibility(View.GONE);
            viewline.setVisibility(View.GONE);
        }
        // dob is formattedDate_eng. A non-empty value passes only if selage_adult was set true by
        // the picker or by getdifference.
        if (dob.isEmpty()) {
            doblayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errordob.setVisibility(View.VISIBLE);
            errordob.setText(getResources().getString(R.string.dob));
            a = false;
        } else if (selage_adult) {
            doblayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errordob.setVisibility(View.GONE);
        } else {
            doblayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errordob.setVisibility(View.VISIBLE);
            errordob.setText(getResources().getString(R.string.age_restriction));
            a = false;
        }

        if (phno.isEmpty()) {
            phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorphno.setVisibility(View.VISIBLE);
            errorphno.setText(getResources().getString(R.string.pno));
            a = false;
        } else if (!phncode.equalsIgnoreCase("+" + getResources().getString(R.string.qatar_countrycode))) {
            phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errorphno.setVisibility(View.GONE);


        } else if (phno.length() != 8) {
            // For that dial code the number must be exactly 8 characters, and the branches below
            // also reject a "+" and require the first character to be 5, 6, 7 or 3. For example,
            // "55123456" passes and "45123456" fails.
            phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorphno.setVisibility(View.VISIBLE);
            errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
            a = false;
        } else {

            Log.e(TAG, "personalinsormation: " + phno);
            if (!phno.isEmpty()) {
                if (phno.contains("+")) {
                    phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    errorphno.setVisibility(View.VISIBLE);
                    errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
                    a = false;
                } else {
                    String a_firtststring = String.valueOf(phno.charAt(0));
                    if (a_firtststring.equals("5") || a_firtststring.equals("6") ||
                            a_firtststring.equals("7") || a_firtststring.equals("3")) {

                        phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                        errorphno.setVisibility(View.GONE);
                    } else {
                        phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                        errorphno.setVisibility(View.VISIBLE);
                        errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
                        a = false;
                    }
                }
            }
        }
        // nationality is set only through selectedcountry, so the form cannot pass until a country
        // has been picked in the dialog.
        if (nationality.isEmpty()) {
            nationalitylayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errornationality.setVisibility(View.VISIBLE);
            errornationality.setText(getResources().getString((R.string.country)));
            a = false;
        } else {
            nationalitylayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errornationality.setVisibility(View.GONE);
        }
        return a;
    }

    /**
     * Handles both dialog modes. A name of "code" means the dial-code picker, and code is then the
     * "+"-prefixed dial code shown in telephonecode; any other name is a country name, with code
     * stored as nationality.
     */
    @Override
    public void selectedcountry(String name, String code, String dialing_countrycodeid) {
        if (name.equalsIgnoreCase("code")) {
            countrycode = code;
            this.dialing_countrycodeid = dialing_countrycodeid;
            telephonecode.setText(code);
        } else {
            nationality = code;
            countryname.setText(name);
        }
        // The dialog is hidden and the phone is re-checked, since changing the dial code switches
        // between the strict and the relaxed phone rules.
        countriesdialog._dialoghide();
        validatephoneno();
    }

    /**
     * Closes the soft keyboard using the tapped view's window token before the date picker opens
     * over it.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A Locale.US calendar gives Gregorian year, month and date fields whatever the device locale,
     * which printDifference relies on.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Returns whole years from endDate up to startDate. It subtracts the years, then takes one off
     * if endDate's month and day have not yet come around in startDate's year. For example, from
     * 15/06/2005 to 10/03/2023 it gives 2023 - 2005 = 18, and month 5 > 2, so 17.
     */
    public int printDifference(Date startDate, Date endDate) {

        Calendar a = getCalendar(endDate);
        Calendar b = getCalendar(startDate);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH)
                || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a
                .get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Recomputes the age state from formattedDate_eng for a prefilled date, with the same 18-year
     * rule and error styling as the picker callback.
     */
    public void getdifference() {

        final Date currentdate = Calendar.getInstance().getTime();

        Calendar dateCalendar = Calendar.getInstance();
        Date date = null;

        if (!formattedDate_eng.isEmpty()) {
            // Same day/month/year parsing as datepicker, with the month shifted to Calendar's
            // zero-based form.
            String[] dateofbirth = formattedDate_eng.split("/");
            dateCalendar.set(Calendar.DATE, Integer.parseInt(dateofbirth[0]));
            dateCalendar.set(Calendar.MONTH, Integer.parseInt(dateofbirth[1]) - 1);
            dateCalendar.set(Calendar.YEAR, Integer.parseInt(dateofbirth[2]));
            date = dateCalendar.getTime();

        }

        if (printDifference(currentdate, date) >= 18) {

            if (!date.after(currentdate)) {
                selage_adult = true;
            }
            doblayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errordob.setVisibility(View.GONE);
        } else {
            selage_adult = false;
            doblayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errordob.setVisibility(View.VISIBLE);
            errordob.setText(getResources().getString(R.string.age_restriction));
        }
    }

    /**
     * Live check run while typing and after a country pick. Unlike personalinsormation, it flags
     * only numbers longer than 8 characters for the strict dial code, so a short number shows no
     * error until Continue. An empty field leaves the error row as it was.
     */
    public void validatephoneno() {
        if (telephone_number.getText().toString().length() != 0) {
            if (telephonecode.getText().toString().equalsIgnoreCase("+" + getResources().getString(R.string.qatar_countrycode))) {
                // A number that contains "+" and is at most 8 characters matches neither branch
                // here, so its styling is left unchanged.
                if (telephone_number.getText().toString().length() > 8) {
                    phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    errorphno.setVisibility(View.VISIBLE);
                    errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));

                } else if (!telephone_number.getText().toString().contains("+")) {
                    // The first character is logged, then checked against the allowed leading
                    // digits 5, 6, 7 and 3.
                    String first_string = String.valueOf(telephone_number.getText().toString().charAt(0));
                    Log.e(TAG, "afterTextChanged: " + first_string);
                    // The first character is read as a digit. Any other character counts as a bad
                    // first digit.
                    if (Character.digit(first_string.charAt(0), 10) == 5 || Character.digit(first_string.charAt(0), 10) == 6
                            || Character.digit(first_string.charAt(0), 10) == 7 || Character.digit(first_string.charAt(0), 10) == 3) {
                        phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                        errorphno.setVisibility(View.GONE);

                    } else {
                        phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                        errorphno.setVisibility(View.VISIBLE);
                        errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));

                    }
                }
            } else {
                // Any other dial code clears the phone error while typing.
                phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                errorphno.setVisibility(View.GONE);

            }
        }
    }

    /**
     * When this callback is invoked, it takes no action, so the form stays as it was.
     */
    @Override
    public void showerror(String title, String msg) {

    }

    /**
     * Sends the stored UserId and the typed email to the server. A LoginModel with status true
     * leads to saveprofile. A false status shows the server's message, and any other result type
     * is reported as a network error.
     */
    public void validate_emial(String email, View view) {

        Services.validatemail(this, SharedPreferenceHelper.get("UserId"), email, new GetResponseCallback() {
            @Override
            public void onResponse(Object result) {
                if (result instanceof LoginModel) {
                    LoginModel loginDatamodel = (LoginModel) result;
                    if (loginDatamodel.getStatus()) {
                        if (loginDatamodel != null) {
                            // Strips a leading "+" from countrycode, so "+X" becomes "X". The
                            // upload itself sends dialing_countrycodeid, not countrycode.
                            if (countrycode.contains("+")) {
                                countrycode = countrycode.substring(1);
                            }
                            saveprofile(view, firstname.getText().toString(),
                                    lastname.getText().toString(), formattedDate_eng,
                                    telephone_number.getText().toString(), nationality, dialing_countrycodeid, email);
                        }

                    } else {
                        CheckValidations.geterror(Completeprofile.this, loginDatamodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.getadaptererror(Completeprofile.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "");
                }
            }
        });

    }

    /**
     * Turns day/month/year into year/month/day by splitting on "/" and reordering the three parts;
     * an empty string returns an empty string.
     */
    private String splitdates(String s) {
        Log.e(TAG, "converdob_arabic: " + s);
        if (s.length() != 0 && !s.isEmpty()) {
            String[] items = s.split("/");
            String day = items[0];
            String month = items[1];
            String year = items[2];
            String final_arabicdate = year + "/" + month + "/" + day;

            return final_arabicdate;
        } else {
            return "";
        }
    }


    /**
     * Uploads the profile as multipart with the current gender and the fixed photo and category
     * fields. The result is handled on the callback: success saves to preferences and moves on,
     * and failure shows a dialog.
     */
    public void saveprofile(View view, String fname, String lastname, String date_of_birth,
                            String mobileno, String nationality,
                            String dialingcountrycodeid, String emailid) {
        Log.e(TAG, "saveprofile: " + fname);
        Log.e(TAG, "saveprofile: " + lastname);
        Log.e(TAG, "saveprofile: " + date_of_birth);
        Log.e(TAG, "saveprofile: " + mobileno);
        Log.e(TAG, "saveprofile: " + nationality);
        Log.e(TAG, "saveprofile: " + dialingcountrycodeid);
        Log.e(TAG, "saveprofile: " + emailid);
        Log.e(TAG, "saveprofile: " + jsonArray);
        Log.e(TAG, "saveprofile: "+SharedPreferenceHelper.get("UserId")+","+mPhotoFile+","+profile_img_update+","+category_update+","+emailid+","+ip_address);

        Services.saveprofilemultipart(this, fname, lastname, gender, date_of_birth, mobileno,
                dialingcountrycodeid, nationality,
                jsonArray, SharedPreferenceHelper.get("UserId"), mPhotoFile, profile_img_update
                , category_update, emailid, ip_address, new GetResponseCallback() {
                    @Override
                    public void onResponse(Object result) {
                        if (result instanceof LoginModel) {
                            LoginModel loginDatamodel = (LoginModel) result;
                            Log.e(TAG, "onResponse: " + new Gson().toJson(loginDatamodel));
                            // Only after a true status are the phone, dial-code id and names saved
                            // locally, profilecompleted set to true, and the returned profile
                            // image stored.
                            if (loginDatamodel.getStatus()) {
                                if (loginDatamodel != null) {
                                    SharedPreferenceHelper.save("telno", mobileno);
                                    SharedPreferenceHelper.save("dialcode", dialingcountrycodeid);
                                    SharedPreferenceHelper.save("firstname", fname);
                                    SharedPreferenceHelper.save("lastname", lastname);
                                    SharedPreferenceHelper.save("profilecompleted", true);
                                    SharedPreferenceHelper.save("proimg", loginDatamodel.getData().getProfile_img());
                                    // Passes the entered values on to Prefrances with
                                    // updatecategory "on" and profile_img_update "off". The
                                    // phncode extra carries the dial-code id field, which here
                                    // equals dialingcountrycodeid.
                                    startActivity(new Intent(Completeprofile.this, Prefrances.
                                            class).putExtra("from", "").
                                            putExtra("fname", fname).putExtra("lname", lastname).
                                            putExtra("email", emailid).putExtra("gender", gender)
                                            .putExtra("dob", date_of_birth).putExtra("phnno", mobileno)
                                            .putExtra("nationality", nationality).
                                                    putExtra("phncode", dialing_countrycodeid)
                                            .putExtra("updatecategory", "on").putExtra("profile_img_update", "off")
                                            .putExtra("mPhotoFile", ""));

                                }
                            } else {
                                CheckValidations.geterror(Completeprofile.this, loginDatamodel.getMessage(), showerror, getResources().getString(R.string.fail), "",
                                        getResources().getString(R.string.oktext));
                            }
                        } else {
                            // A result that is not a LoginModel is shown as a network error with
                            // the same dialog as a server failure.
                            CheckValidations.geterror(Completeprofile.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "",
                                    getResources().getString(R.string.oktext));
                        }
                    }
                });
    }



}
