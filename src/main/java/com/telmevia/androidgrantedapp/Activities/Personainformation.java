/*
 * Lets a signed-in user view and edit a profile: first and last name, birth date, gender, phone
 * number with dialing code, nationality, an email field for two of the login types, and a picture.
 * On start it loads the stored profile from the server and fills the form. When an alertid extra
 * is present, it first marks that notification read. With the Arabic language setting, numbers are
 * shown in Arabic-Indic digits and the birth date is shown as year/month/day. Pickers and dialogs
 * write into shared fields (formattedDate_eng, selage_adult, gender, countrycode, nationality,
 * mPhotoFile, profile_img_update). personalinsormation checks those fields before saveprofile
 * sends them, or before the categories row passes them on to Prefrances. A picked picture is
 * uploaded at once and is sent again with the save.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Models.Celebritydetailmodel;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Countrisdialoge;
import com.telmevia.androidgrantedapp.dialoges.Permissions_msgdialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Getcountry;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Acts as its own click listener, as the country dialog's callback (selectedcountry), as the error
 * dialog's callback (showerror) and as the permission dialog's callback (updatenotifications), so
 * every callback lands back in this activity's fields.
 */
public class Personainformation extends AppCompatActivity implements View.OnClickListener, Getcountry, Showerror, Updatenotifications {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.comp_protext)
    TextView comp_protext;
    @BindView(R.id.date_of_birth)
    TextView date_of_birth;
    @BindView(R.id.telephone_number)
    EditText telephone_number;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.telephonecode)
    TextView telephonecode;
    @BindView(R.id.countryname)
    TextView countryname;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.firstname)
    EditText firstname;
    @BindView(R.id.lastname)
    EditText lastname;

    @BindView(R.id.fstnamelayout)
    RelativeLayout fstnamelayout;
    @BindView(R.id.lastnamelayout)
    RelativeLayout lastnamelayout;
    @BindView(R.id.doblayout)
    RelativeLayout doblayout;
    @BindView(R.id.phnolayout)
    RelativeLayout phnolayout;
    @BindView(R.id.nationalitylayout)
    RelativeLayout nationalitylayout;
    @BindView(R.id.emaillayout)
    RelativeLayout emaillayout;
    @BindView(R.id.emailtitle)
    TextView emailtitle;

    @BindView(R.id.errorname)
    TextView errorname;
    @BindView(R.id.errorlastname)
    TextView errorlastname;
    @BindView(R.id.errordob)
    TextView errordob;
    @BindView(R.id.erroremail)
    TextView erroremail;
    @BindView(R.id.errorphno)
    TextView errorphno;
    @BindView(R.id.errornationality)
    TextView errornationality;
    @BindView(R.id.errorgender)
    TextView errorgender;

    @BindView(R.id.categorieslayout)
    LinearLayout categorieslayout;
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.userimg)
    ImageView userimg;
    @BindView(R.id.imglayout)
    CardView imglayout;

    Getcountry getcountry;
    Countrisdialoge countriesdialog;
    String phncode = "";
    int reqcode = 1;
    /**
     * "Male" or "Female" once chosen, by a button or by the loaded profile. It stays empty
     * otherwise, and personalinsormation rejects an empty value.
     */
    String gender = "";
    /**
     * Nationality id, not the shown name: it comes from the profile load or from the second
     * argument of selectedcountry in nationality mode. An empty value fails validation.
     */
    String nationality = "";
    /**
     * Dialing code id paired with the shown "+code" text. The save path runs it through
     * Integer.parseInt, so it has to stay numeric text.
     */
    String countrycode = "";
    /**
     * These two flags let each permission message show at most once. updatenotifications clears
     * them so the messages can appear again.
     */
    boolean permissiondialoge = false;
    boolean settings_permissiondialoge = false;
    /**
     * Path of the last picked picture as text, handed to Prefrances. It stays empty while no
     * picture has been picked.
     */
    String final_image_path = "";
    /**
     * Becomes true the first time every permission is granted, so later grant results in the same
     * loop do not reopen the picture chooser.
     */
    boolean permissionsgrated = false;
    Date age_startDate, age_endDate;
    Showerror showerror;
    Networkhandling networkhandling;
    Intent intent;
    private static final String TAG = "Personainformation";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    static final int REQUEST_GALLERY_PHOTO = 2;
    static final int REQUEST_TAKE_PHOTO = 1;
    private Uri currentUri = null;
    /**
     * Not null only while the date picker is open. onClosed and onBackPressed set it back to null,
     * and onBackPressed uses it to know whether a picker is showing.
     */
    SingleDateAndTimePickerDialog.Builder singleBuilder;
    /**
     * Birth date in dd/MM/yyyy with Western digits, whatever the display language. datepicker and
     * getdifference split it on "/" in that order, and it is the value sent on save. It stays null
     * until the profile loads or a date is picked.
     */
    String formattedDate_eng;
    /**
     * Absolute path of the file that createImageFile made. It must be set before the camera
     * starts, because onActivityResult reads the photo from it.
     */
    private String currentPhotoPath;
    /**
     * Sent as "off" by saveprofile. The categories path instead passes "updatecategory" as "on" to
     * Prefrances.
     */
    String category_update = "off";
    /**
     * Goes from "off" to "on" once a picture is picked. It is sent with the save and passed to
     * Prefrances, so the picture is only treated as changed after a pick.
     */
    String profile_img_update = "off";
    /**
     * Passed to saveprofilemultipart as it is. Nothing in this class adds to it.
     */
    JSONArray jsonArray = new JSONArray();
    private static int REQUEST_PERMISSION = 9012;
    Permissions_msgdialog permissions_msgdialog;
    /**
     * File for the picked picture, null until one is picked. uploadimage_webservice and
     * saveprofile both send it.
     */
    File mPhotoFile = null;
    /**
     * Wi-Fi address in dotted form, read once in onCreate and sent with the save and
     * read-notification calls.
     */
    String ip_address = "";
    /**
     * Replaced by the "completeprofile" extra when there is one. saveprofile compares it with
     * "com_profile" to decide whether to return a result or just go back.
     */
    String fromref = "completeprofile";
    /**
     * True only when the chosen or loaded birth date is at least 18 whole years ago.
     * personalinsormation relies on it instead of recomputing the age.
     */
    boolean selage_adult = false;

    /**
     * Binds the views, sets the title and visibility by the launching extras, wires every click to
     * onClick, then starts the profile load when online. Offline, it shows an error dialog whose
     * retry runs through showerror.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personainformation);
        ButterKnife.bind(this);
        getcountry = this;
        showerror = this;
        permissions_msgdialog = new Permissions_msgdialog(this, this);
        intent = getIntent();
        // finish() only schedules the close, so the rest of onCreate still runs for a launch that
        // has a "from" extra.
        if (intent.hasExtra("from")) {
            finish();
        }
        // When opened to complete a profile, the categories row is made invisible (it keeps its
        // space), so the only way forward is save.
        if (intent.hasExtra("completeprofile")) {
            fromref = intent.getStringExtra("completeprofile");
            comp_protext.setText(getResources().getString(R.string.complete_profile));
            categorieslayout.setVisibility(View.INVISIBLE);
        } else {
            comp_protext.setText(getResources().getString(R.string.personal_information));
            categorieslayout.setVisibility(View.VISIBLE);
        }
        // Must run before any SharedPreferenceHelper.get below. The intent checks above do not
        // read preferences.
        SharedPreferenceHelper.initialize(this);

        // The email field is shown only for these two login types, and personalinsormation checks
        // the email under the same condition.
        if (SharedPreferenceHelper.get("logintype").equalsIgnoreCase("instagram") || SharedPreferenceHelper.get("logintype").equalsIgnoreCase("facebook")) {
            emailtitle.setVisibility(View.VISIBLE);
            emaillayout.setVisibility(View.VISIBLE);
        } else {
            emailtitle.setVisibility(View.GONE);
            emaillayout.setVisibility(View.GONE);
        }

        male.setOnClickListener(this);
        female.setOnClickListener(this);
        back.setOnClickListener(this);
        date_of_birth.setOnClickListener(this);
        save.setOnClickListener(this);
        telephonecode.setOnClickListener(this);
        nationalitylayout.setOnClickListener(this);
        categorieslayout.setOnClickListener(this);
        imglayout.setOnClickListener(this);
        // Formatter.formatIpAddress turns the integer address from the current Wi-Fi connection
        // info into dotted text.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        networkhandling = new Networkhandling(this);
        // The profile loads only when online and a user id is stored. With an alertid extra,
        // readall_webservice runs first and loads the profile itself once the read succeeds.
        // Offline, the "nonetwork" tag makes the dialog's callback try again.
        if (networkhandling.isNetworkAvailable()) {
            if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                if (intent.hasExtra("alertid")) {
                    // Integer.valueOf requires the alertid extra to be numeric text; anything else
                    // throws here.
                    readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")));
                } else {
                    getprofile_webservice(SharedPreferenceHelper.get("UserId"));
                }
            }
        } else {
            CheckValidations.geterror(this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "nonetwork", getResources().getString(R.string.oktext));
        }
        // Re-checks the phone after every edit so an over-long number or a bad first digit is
        // flagged while typing rather than only on save.
        telephone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validatephoneno();
            }
        });
        // Only launches marked app_inbackground may switch a celebrity user back from the customer
        // view.
        if (getIntent().hasExtra("app_inbackground"))
            checkview();
    }

    /**
     * For a celebrity user who is viewing as a customer, resets viewas to celebrity and sets
     * changeview_to_cele to "yes". onBackPressed later reads that flag to open Celebritydashboard.
     * Other users are left untouched.
     */
    public void checkview() {
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.celebrity))) {
            if (SharedPreferenceHelper.get("viewas").equalsIgnoreCase(getResources().getString(R.string.customer))) {
                SharedPreferenceHelper.save("changeview_to_cele", "yes");
                SharedPreferenceHelper.save("redirectto_noti", "no");
                SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
            }
        }
    }

    /**
     * Fetches the profile and fills every field from it. The result arrives in the callback. A
     * Celebritydetailmodel with status true fills the form, a false status shows the server's
     * message, and any other object shows the network error.
     */
    private void getprofile_webservice(String user_id) {

        Services.celedetail(this, user_id, SharedPreferenceHelper.get("pref_lang"), user_id, new GetResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                if (obj instanceof Celebritydetailmodel) {
                    Celebritydetailmodel celebritydetailmodel = (Celebritydetailmodel) obj;
                    if (celebritydetailmodel.getStatus()) {
                        if (celebritydetailmodel != null) {
                            // The picture URL is loaded by Glide and is also cached as proimg a
                            // few lines below.
                            Glide.with(Personainformation.this).load(celebritydetailmodel.getData().getProfileImg()).into(userimg);
                            firstname.setText(celebritydetailmodel.getData().getFirstname());
                            lastname.setText(celebritydetailmodel.getData().getLastname());
                            formattedDate_eng = celebritydetailmodel.getData().getDob();
                            Log.e(TAG, "formattedDate_eng: " + formattedDate_eng);
                            // Arabic shows the date reordered by splitdates, so a "dd/MM/yyyy"
                            // value appears as "yyyy/MM/dd", matching the picker's Arabic pattern.
                            // formattedDate_eng keeps the server's order for parsing.
                            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                                date_of_birth.setText(splitdates(formattedDate_eng));
                            } else {
                                date_of_birth.setText(celebritydetailmodel.getData().getDob());
                                Log.e(TAG, "onResponse: en");
                            }
                            Log.e(TAG, "onResponse: " + celebritydetailmodel.getData().getDob());

                            // In Arabic the number is shown with Arabic-Indic digits. plainphone
                            // turns them back into ASCII digits before the number is sent.
                            telephone_number.setText(translate_apicontent(celebritydetailmodel.getData().getTelephone()));
                            email.setText(celebritydetailmodel.getData().getEmail());

                            // An empty dialing code falls back to the qatar_countrycode resource
                            // with id "178". validatephoneno and personalinsormation then apply
                            // that code's eight-digit rule.
                            if (!celebritydetailmodel.getData().getDialing_code().isEmpty()) {
                                telephonecode.setText("+" + translate_apicontent(celebritydetailmodel.getData().getDialing_code()));
                                countrycode = celebritydetailmodel.getData().getDialing_code_id();
                            } else {
                                telephonecode.setText("+" + translate_apicontent(getString(R.string.qatar_countrycode)));
                                countrycode = "178";
                            }

                            countryname.setText(celebritydetailmodel.getData().getNationality());
                            // The visible name and the stored id come from separate fields of the
                            // response; only the id is sent on save.
                            nationality = celebritydetailmodel.getData().getNationality_id();

                            SharedPreferenceHelper.save("proimg", celebritydetailmodel.getData().getProfileImg());

                            // The comparison ignores case. A value other than male or female
                            // leaves gender empty and both buttons unmarked, so save fails until
                            // the user picks one.
                            if (celebritydetailmodel.getData().getGender().equalsIgnoreCase("male")) {
                                gender = "Male";
                                male.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                                female.setBackground(getResources().getDrawable(R.drawable.blackreact));
                                male.setTextColor(getResources().getColor(R.color.white));
                                female.setTextColor(getResources().getColor(R.color.white));
                                errorgender.setVisibility(View.GONE);
                                viewline.setVisibility(View.GONE);
                            } else if (celebritydetailmodel.getData().getGender().equalsIgnoreCase("Female")) {
                                gender = "Female";
                                female.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                                male.setBackground(getResources().getDrawable(R.drawable.blackreact));
                                male.setTextColor(getResources().getColor(R.color.white));
                                female.setTextColor(getResources().getColor(R.color.white));
                                errorgender.setVisibility(View.GONE);
                                viewline.setVisibility(View.GONE);
                            }
                            // The age flag is only computed for a non-empty date. With no date,
                            // selage_adult stays false and validation reports the missing date
                            // instead.
                            if (celebritydetailmodel.getData().getDob() != null && !celebritydetailmodel.getData().getDob().isEmpty()) {
                                getdifference();
                            }
                            // Runs last, after both the number and the code text are set, because
                            // the phone rule depends on the code.
                            validatephoneno();
                        }
                    } else {
                        CheckValidations.geterror(Personainformation.this, celebritydetailmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));

                    }
                } else {
                    CheckValidations.geterror(Personainformation.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    private String converdob_arabic(String dateofbirth) {
        Log.e(TAG, "converdob_arabic: " + dateofbirth);
        String days = "";
        String months = "";
        String years = "";
        if (dateofbirth.length() != 0 && !dateofbirth.isEmpty()) {
            String arr[] = dateofbirth.split("/");
            days = arr[0];
            months = arr[1];
            years = arr[2];
            return translate_apicontent(days) + "/" + translate_apicontent(months) + "/" + translate_apicontent(years);
        }
        return "";
    }

    /**
     * With pref_lang "ar", each ASCII digit is swapped for its Arabic-Indic digit, so "55" becomes
     * two Arabic-Indic fives. Other characters and other languages pass through unchanged.
     */
    public String translate_apicontent(String content) {
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            // The concatenation turns a null argument into the text "null", so replaceAll is never
            // called on null.
            content = "" + content;
            content = content.replaceAll("1", "١");
            content = content.replaceAll("2", "٢");
            content = content.replaceAll("3", "٣");
            content = content.replaceAll("4", "٤");
            content = content.replaceAll("5", "٥");
            content = content.replaceAll("6", "٦");
            content = content.replaceAll("7", "٧");
            content = content.replaceAll("8", "٨");
            content = content.replaceAll("9", "٩");
            content = content.replaceAll("0", "٠");
        }
        return content;
    }

    @Override
    public void onClick(View view) {
        // Each clickable view wired in onCreate has a case here. Unknown ids fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Validation sees the raw text. The values sent are trimmed names, the
                // English-format date, the digits-only number and the numeric code id.
                if (personalinsormation(firstname.getText().toString(), lastname.getText().toString(), formattedDate_eng, telephone_number.getText().toString(), nationality, telephonecode.getText().toString())) {

                    phncode = telephonecode.getText().toString();
                    // plainphone keeps only the digits and drops leading zeros, so "005 1234" is
                    // sent as "51234". countrycode goes through Integer.parseInt, so it must hold
                    // plain digits once validation has passed.
                    saveprofile(view, firstname.getText().toString().trim(), lastname.getText().toString().trim(), formattedDate_eng, plainphone(telephone_number.getText().toString()), nationality, String.valueOf(Integer.parseInt(countrycode)), email.getText().toString());
                }
                break;
            case R.id.date_of_birth:
                // The keyboard is hidden first so it does not cover the bottom-sheet picker.
                hideKeyboard(view);
                datepicker();
                break;
            case R.id.telephonecode:
                // The same dialog class serves both rows. "code" and "selcountry" pick the mode,
                // and selectedcountry tells the modes apart by whether its first argument is
                // "code".
                countriesdialog = new Countrisdialoge(
                        this, this, this, SharedPreferenceHelper.get("pref_lang")
                );
                countriesdialog._dialogshow("code");
                break;
            case R.id.nationalitylayout:
                countriesdialog = new Countrisdialoge(
                        this, this, this, SharedPreferenceHelper.get("pref_lang")
                );
                countriesdialog._dialogshow("selcountry");
                break;
            case R.id.categorieslayout:
                phncode = telephonecode.getText().toString();
                // Validation gets the visible "+code" text, as on save.
                // Valid data goes to Prefrances instead of being saved here, with updatecategory
                // "on" and the current image state.
                if (personalinsormation(firstname.getText().toString(), lastname.getText().toString(), formattedDate_eng, telephone_number.getText().toString(), nationality, telephonecode.getText().toString())) {
                    // Prefrances gets the values save would send, but the code id goes as text
                    // without parsing and the picture goes as a path instead of a File.
                    Intent intent = new Intent(Personainformation.this, Prefrances.class);
                    intent.putExtra("from", "profile");
                    intent.putExtra("fname", firstname.getText().toString());
                    intent.putExtra("lname", lastname.getText().toString());
                    intent.putExtra("email", email.getText().toString());
                    intent.putExtra("gender", gender);
                    intent.putExtra("dob", formattedDate_eng);
                    intent.putExtra("phnno", plainphone(telephone_number.getText().toString()));
                    intent.putExtra("nationality", nationality);
                    intent.putExtra("phncode", String.valueOf(countrycode));
                    intent.putExtra("updatecategory", "on");
                    intent.putExtra("profile_img_update", profile_img_update);
                    intent.putExtra("mPhotoFile", final_image_path);
                    startActivity(intent);
                }
                break;
            case R.id.imglayout:
                // With permissions missing, CheckPermission asks for them and returns false. The
                // chooser is then opened from onRequestPermissionsResult once all are granted.
                boolean isPermitted = CheckPermission();
                if (isPermitted) {
                    selectImage();
                }
                break;
            case R.id.male:
                // Both texts stay white; only the background marks the choice. Picking clears the
                // gender error straight away.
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
            default:
                break;
        }
    }

    /**
     * Opens a bottom-sheet picker showing only day, month and year, capped at today and starting
     * on the current birth date or on today. The listener stores the pick in formattedDate_eng,
     * shows it, and sets selage_adult.
     */
    public void datepicker() {
        final Date today = Calendar.getInstance().getTime();
        final Date date;
        Calendar cal = Calendar.getInstance();
        Log.e(TAG, "datepicker: " + formattedDate_eng);
        // Calendar months start at 0, so "05/03/1990" becomes day 5, month 2 (March), year 1990.
        // The time of day stays that of now.
        if (formattedDate_eng != null && !formattedDate_eng.isEmpty()) {
            String strArrtemp[] = formattedDate_eng.split("/");
            int day = Integer.parseInt(strArrtemp[0]);
            int month = Integer.parseInt(strArrtemp[1]) - 1;
            int year = Integer.parseInt(strArrtemp[2]);
            cal.set(Calendar.DAY_OF_MONTH, day);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.YEAR, year);
            date = cal.getTime();
        } else {
            date = today;
        }
        singleBuilder = new SingleDateAndTimePickerDialog.Builder(Personainformation.this)
                .mainColor(getResources().getColor(R.color.starscolor)).backgroundColor(getResources().getColor(R.color.picbg)).bottomSheet().curved().displayMinutes(false).displayHours(false).displayDays(false).displayMonth(true).displayYears(true).displayDaysOfMonth(true).maxDateRange(today)

                .listener(new SingleDateAndTimePickerDialog.Listener() {

                    @Override
                    public void onDateSelected(Date date_selected) {

                        DateFormat dateFormatsapcial;
                        String selected_date;
                        // Arabic shows year/month/day and other languages show day/month/year,
                        // each formatted with a locale taken from pref_lang. This is the same
                        // order splitdates produces for a loaded date.
                        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                            dateFormatsapcial = new SimpleDateFormat("yyyy/MM/dd", Locale.forLanguageTag(SharedPreferenceHelper.get("pref_lang")));
                            selected_date = dateFormatsapcial.format(date_selected);
                        } else {
                            dateFormatsapcial = new SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag(SharedPreferenceHelper.get("pref_lang")));
                            selected_date = dateFormatsapcial.format(date_selected);
                        }

                        // The stored copy always uses the English locale in dd/MM/yyyy, so
                        // split("/") and Integer.parseInt can read it whatever the display
                        // language.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag("en"));
                        formattedDate_eng = dateFormat.format(date_selected);
                        Log.e(TAG, "onDateSelected: " + formattedDate_eng);
                        // printDifference counts whole years. If today's month and day come before
                        // the birthday's month and day, one year is taken off, so a birth year 18
                        // years back with the birthday still to come gives 17.
                        if (printDifference(today, date_selected) >= 18) {
                            if (date_selected.after(today)) {

                            } else {
                                date_of_birth.setText(selected_date);
                            }
                            selage_adult = true;
                            doblayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                            errordob.setVisibility(View.GONE);
                        } else {
                            // An under-age date is still shown, but it is marked with the age
                            // error, and selage_adult being false keeps save blocked.
                            selage_adult = false;
                            date_of_birth.setText(selected_date);
                            doblayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                            errordob.setVisibility(View.VISIBLE);
                            errordob.setText(getResources().getString(R.string.age_restriction));
                        }
                    }
                }).displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                        // Starts the wheels on the parsed birth date, or on today when none is
                        // known.
                        picker.setDefaultDate(date);
                    }

                    @Override
                    public void onClosed(SingleDateAndTimePicker picker) {
                        // Clearing the builder here lets onBackPressed know that no picker is open
                        // any more.
                        singleBuilder = null;
                    }
                });
        singleBuilder.display();
    }

    /**
     * Checks every field and marks each one as it goes rather than stopping at the first failure,
     * so all errors show at once. It returns true only when none failed.
     */
    public boolean personalinsormation(String fname, String lname, String dob, String phnno, String nation, String code) {
        boolean isvalid = true;
        // A name needs at least two characters, counted before trimming: "A" gets the minfname
        // error, while an empty name gets the fname error.
        if (fname.isEmpty()) {
            isvalid = false;
            fstnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorname.setVisibility(View.VISIBLE);
            errorname.setText(getResources().getString(R.string.fname));
        } else if (fname.length() >= 2) {
            fstnamelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errorname.setVisibility(View.GONE);
        } else {
            isvalid = false;
            fstnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorname.setVisibility(View.VISIBLE);
            errorname.setText(getResources().getString(R.string.minfname));
        }

        if (lname.isEmpty()) {
            isvalid = false;
            lastnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorlastname.setVisibility(View.VISIBLE);
            errorlastname.setText(getResources().getString(R.string.lname));
        } else if (lname.length() >= 2) {
            lastnamelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errorlastname.setVisibility(View.GONE);
        } else {
            isvalid = false;
            lastnamelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorlastname.setVisibility(View.VISIBLE);
            errorlastname.setText(getResources().getString(R.string.minlname));
        }

        // Email is checked only for the two login types that show it. An empty email passes;
        // otherwise the trimmed text must match Patterns.EMAIL_ADDRESS.
        if (SharedPreferenceHelper.get("logintype").equalsIgnoreCase("instagram") || SharedPreferenceHelper.get("logintype").equalsIgnoreCase("facebook")) {
            if (!email.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
                isvalid = false;
                emaillayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                erroremail.setVisibility(View.VISIBLE);
                erroremail.setText(getResources().getString(R.string.correctemapass));
            } else {
                emaillayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                erroremail.setVisibility(View.GONE);
            }
        }

        if (gender.isEmpty()) {
            isvalid = false;
            errorgender.setVisibility(View.VISIBLE);
            errorgender.setText(getResources().getString(R.string.sel_gender));
        } else {
            errorgender.setVisibility(View.GONE);
            viewline.setVisibility(View.GONE);
        }

        // A non-empty date still fails unless selage_adult was set by the picker or by
        // getdifference.
        if (dob.isEmpty()) {
            isvalid = false;
            doblayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errordob.setVisibility(View.VISIBLE);
            errordob.setText(getResources().getString(R.string.dob));
        } else {
            if (selage_adult) {
                doblayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                errordob.setVisibility(View.GONE);
            } else {
                isvalid = false;
                doblayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                errordob.setVisibility(View.VISIBLE);
                errordob.setText(getResources().getString(R.string.age_restriction));
            }

        }

        if (phnno.isEmpty()) {
            isvalid = false;
            phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorphno.setVisibility(View.VISIBLE);
            errorphno.setText(getResources().getString(R.string.pno));
        } else {
            // For the qatar_countrycode code, the number must be exactly 8 characters and start
            // with 5, 6, 7 or 3. "55123456" passes, "45123456" fails on the first digit, and
            // "5512345" fails on length. Any other code accepts any non-empty number.
            if (code.equalsIgnoreCase("+" + getResources().getString(R.string.qatar_countrycode))) {
                if (phnno.length() == 8) {
                    String p = String.valueOf(phnno.charAt(0));
                    if (p.equals("5") || p.equals("6") || p.equals("7") || p.equals("3")) {
                        phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                        errorphno.setVisibility(View.GONE);
                    } else {
                        isvalid = false;
                        phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                        errorphno.setVisibility(View.VISIBLE);
                        errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
                    }
                } else {
                    isvalid = false;
                    phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    errorphno.setVisibility(View.VISIBLE);
                    errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
                }
            } else {
                phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                errorphno.setVisibility(View.GONE);
            }
        }
        // Only the nationality id is checked; a shown name with no id still fails.
        if (nation.isEmpty()) {
            isvalid = false;
            nationalitylayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errornationality.setVisibility(View.VISIBLE);
            errornationality.setText(getResources().getString(R.string.country));
        } else {
            nationalitylayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errornationality.setVisibility(View.GONE);
        }
        return isvalid;
    }

    /**
     * Called by Countrisdialoge with the pick. In "code" mode the id goes to countrycode and the
     * second argument becomes the visible code text. In nationality mode the second argument is
     * stored as the nationality id and the first is shown. The phone is re-checked because its
     * rule depends on the code.
     */
    @Override
    public void selectedcountry(String countryname, String dialing_code, String selectedcode) {
        if (countryname.equalsIgnoreCase("code")) {
            countrycode = selectedcode;
            telephonecode.setText(dialing_code);
        } else {
            nationality = dialing_code;
            this.countryname.setText(countryname);

        }

        countriesdialog._dialoghide();
        validatephoneno();
    }

    /**
     * Shows three choices and matches the tapped label against the same string resources to decide
     * what to do. Camera goes through dispatchTakePictureIntent, and gallery starts ACTION_PICK on
     * external images with REQUEST_GALLERY_PHOTO.
     */
    private void selectImage() {
        final CharSequence[] options = {getResources().getString(R.string.takephoto), getResources().getString(R.string.choosefrom), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(Personainformation.this);
        // Html.fromHtml renders the title in bold italic.
        builder.setTitle(Html.fromHtml("<b><i>" + getResources().getString(R.string.add_photo) + "</i><b>"));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getResources().getString(R.string.takephoto))) {
                    dispatchTakePictureIntent();
                } else if (options[item].equals(getResources().getString(R.string.choosefrom))) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, REQUEST_GALLERY_PHOTO);
                } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                // The photo is read from currentPhotoPath, set by createImageFile before the
                // camera started. Uri.parse on a plain path gives a URI whose text is that same
                // path.
                File file_img = new File(currentPhotoPath);
                currentUri = Uri.parse(currentPhotoPath);
                BitmapFactory.decodeFile(file_img.getAbsolutePath());
                final_image_path = currentUri.toString();
                profile_img_update = "on";
                mPhotoFile = new File(currentUri.toString());
                Glide.with(this).load(currentUri.toString()).into(userimg);
                uploadimage_webservice();
            } else if (requestCode == REQUEST_GALLERY_PHOTO) {
                try {
                    // The picked content URI is resolved to a file path through the MediaStore
                    // DATA column. The cursor is closed in finally even when reading fails.
                    Uri selectedImageUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    String fileName;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        fileName = cursor.getString(columnIndex);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    currentUri = Uri.parse(fileName);
                    final_image_path = currentUri.toString();
                    profile_img_update = "on";
                    mPhotoFile = new File(final_image_path);
                    Glide.with(this).load(currentUri.toString()).into(userimg);
                    uploadimage_webservice();
                } catch (Exception e) {
                    Log.e(TAG, "onActivityResult: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Below Android 6.0 permissions are granted at install, so it returns true. From 6.0 on it
     * returns true only when all four are held; otherwise it requests all four and returns false.
     */
    public boolean CheckPermission() {
        String permissions[] = new String[]{
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = checkAllGrantedOrNot(permissions);
            if (!granted) {
                this.requestPermissions(permissions, REQUEST_PERMISSION);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns true only if every listed permission is held; an empty array gives true. It keeps
     * looping after the first miss but the answer does not change.
     */
    private boolean checkAllGrantedOrNot(String[] permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!(hasPermission(this, permission))) {
                allGranted = false;
            }
        }
        return allGranted;
    }

    /**
     * check current permission is granted or not
     */
    public boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission covers this app's own permissions; anything but
        // PERMISSION_GRANTED counts as not held.
        int res = context.checkCallingOrSelfPermission(permission);
        if (res != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    String permissions_grand[] = new String[]{
                            android.Manifest.permission.INTERNET,
                            android.Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                    boolean grand = checkAllGrantedOrNot(permissions_grand);
                    if (!permissionsgrated) {
                        if (grand) {
                            permissionsgrated = true;
                            selectImage();
                        }
                    }
                } else {
                    // When the system gives no rationale for any of the three permissions,
                    // typically after the user chose not to be asked again, the message points to
                    // settings. Otherwise the message explains why the permissions are needed.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (!settings_permissiondialoge) {
                            settings_permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.settings_permission), getResources().getString(R.string.gotosettings));
                        }
                    } else {
                        if (!permissiondialoge) {
                            permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.media_permissiondesc), getResources().getString(R.string.gotosettings));
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the camera only when some activity can take a photo; otherwise the tap does nothing.
     * The camera writes into the file from createImageFile, and the result comes back to
     * onActivityResult under REQUEST_TAKE_PHOTO.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            // A null file, from an IOException or a directory that could not be made, means the
            // camera is not launched and the error is shown.
            if (photoFile != null) {
                // FileProvider builds a content URI for the file. The authority has to match a
                // provider declared in the app manifest, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this, "com.telmevia.androidgrantedapp.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            } else {
                CheckValidations.geterror(Personainformation.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            }
        }
    }

    /**
     * Makes an empty .jpg in a folder under the public Pictures directory. The name is "JPEG_",
     * then a yyyyMMdd_HHmmss stamp, then "_", then the random part createTempFile adds. It returns
     * null when the folder cannot be created, and sets currentPhotoPath before returning.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Granted_app_images.");

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        currentPhotoPath = image.getAbsolutePath();
        currentUri = Uri.parse(currentPhotoPath);
        return image;
    }

    /**
     * Sends the whole profile in one multipart call, along with the gender field, the image file
     * and flag, the category flag, the email and the Wi-Fi address. On success it caches the
     * phone, code id, names, profilecompleted and the picture URL. A false status shows the server
     * message and any other object shows the network error.
     */
    public void saveprofile(View view, String fname, String lname, String brithdate, String phoneno, String nationality, String dialingcode, String email) {
        Services.saveprofilemultipart(this, fname, lname, gender, brithdate, phoneno, dialingcode, nationality, jsonArray, SharedPreferenceHelper.get("UserId"), mPhotoFile, profile_img_update, category_update, email, ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                if (obj instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) obj;
                    if (loginModel.getStatus()) {
                        if (loginModel != null) {
                            SharedPreferenceHelper.save("telno", phoneno);
                            SharedPreferenceHelper.save("dialcode", dialingcode);
                            SharedPreferenceHelper.save("firstname", fname);
                            SharedPreferenceHelper.save("lastname", lname);
                            SharedPreferenceHelper.save("profilecompleted", true);
                            SharedPreferenceHelper.save("proimg", loginModel.getData().getProfile_img());
                            // A caller that set "com_profile" gets RESULT_OK with open_bookingdia
                            // "true" before this screen finishes. Other callers just go back
                            // through onBackPressed, which may open a dashboard.
                            if (fromref.equalsIgnoreCase("com_profile")) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("open_bookingdia", "true");
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else
                                onBackPressed();
                        }
                    } else {
                        CheckValidations.geterror(Personainformation.this, loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Personainformation.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void showerror(String tag, String from) {
        if (from.equalsIgnoreCase("nonetwork")) {
            if (networkhandling.isNetworkAvailable()) {
                if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                    if (intent.hasExtra("alertid")) {
                        readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")));
                    } else {
                        getprofile_webservice(SharedPreferenceHelper.get("UserId"));
                    }
                }
            } else {
                CheckValidations.geterror(Personainformation.this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "nonetwork", getResources().getString(R.string.oktext));
            }
        }

    }


    @Override
    public void onBackPressed() {
        if (singleBuilder != null) {
            singleBuilder.dismiss();
            singleBuilder = null;
            super.onBackPressed();
        } else {
            super.onBackPressed();
            if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
                if (getIntent().hasExtra("push")) {
                    Intent intent = new Intent(Personainformation.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            } else {
                if (getIntent().hasExtra("push")) {
                    Intent intent = new Intent(Personainformation.this, Celebritydashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Set by checkview: it is reset to "no", redirectto_noti becomes "yes", and
                    // the celebrity dashboard opens in a new cleared task.
                    if (SharedPreferenceHelper.get("changeview_to_cele").equalsIgnoreCase("yes")) {
                        SharedPreferenceHelper.save("redirectto_noti", "yes");
                        SharedPreferenceHelper.save("changeview_to_cele", "no");
                        SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
                        Intent intent = new Intent(Personainformation.this, Celebritydashboard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }

            }
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Character.digit accepts any Unicode decimal digit, so Arabic-Indic digits from
     * translate_apicontent come back as ASCII and every other character is dropped. The lookahead
     * in the regex keeps the last character, so "000" becomes "0" rather than "", and an input
     * with no digits gives "".
     */
    private String plainphone(String phone) {
        StringBuilder digits = new StringBuilder();
        for (char c : phone.toCharArray()) {
            int d = Character.digit(c, 10);
            if (d >= 0) {
                digits.append(d);
            }
        }
        return digits.toString().replaceFirst("^0+(?=.)", "");
    }


    /**
     * Marks the given alert read for the stored user and sends the Wi-Fi address. The profile is
     * loaded only after a successful reply, so a false status or a failed call shows an error and
     * leaves the form empty.
     */
    public void readall_webservice(Integer alertid) {
        Services.readnotifications(this, SharedPreferenceHelper.get("UserId"), String.valueOf(alertid), "", ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                if (obj instanceof Markallreadmodel) {
                    Markallreadmodel markallreadmodel = (Markallreadmodel) obj;
                    if (markallreadmodel.getStatus()) {
                        if (markallreadmodel != null) {
                            if (markallreadmodel.getData().getAllAlertRead() != null && markallreadmodel.getData().getAllAlertRead()) {
                                SharedPreferenceHelper.save("", "false");
                            } else {
                                SharedPreferenceHelper.save("", "true");
                            }
                            getprofile_webservice(SharedPreferenceHelper.get("UserId"));
                        }
                    } else {
                        CheckValidations.geterror(Personainformation.this, markallreadmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Personainformation.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }


    /**
     * Using Locale.US gives a Gregorian calendar whatever the device locale, so YEAR, MONTH and
     * DATE compare the same way for every user.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Despite the names, startCalendar holds endDate (the birth date) and endCalendar holds
     * startDate (today). The result is the year difference, minus one when the birth month is
     * later than today's month, or the same month with a later day. With today on the 10th, a
     * birthday on the 11th of the same month 18 years back gives 17, and one on the 10th gives 18.
     */
    public int printDifference(Date startDate, Date endDate) {
        int different = 0;
        Calendar startCalendar = getCalendar(endDate);
        Calendar endCalendar = getCalendar(startDate);
        int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
        int diffMonth = different = diffYear;
        if (startCalendar.get(Calendar.MONTH) > endCalendar.get(Calendar.MONTH) ||
                (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH) && startCalendar.get(Calendar.DATE) > endCalendar.get(Calendar.DATE))) {
            different = diffMonth - 1;
        } else
            different = diffMonth;

        return different;
    }


    /**
     * Uploads mPhotoFile as soon as it is picked. Success only refreshes the cached proimg URL, a
     * false status shows the server message, and any other object shows the error through
     * CheckValidations.getadaptererror.
     */
    public void uploadimage_webservice() {
        Services.saveprofilimageemultipart(this, SharedPreferenceHelper.get("UserId"), mPhotoFile, new GetResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                if (obj instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) obj;
                    if (loginModel.getStatus()) {
                        if (loginModel != null) {
                            SharedPreferenceHelper.save("proimg", loginModel.getData().getProfile_img());
                        }
                    } else {
                        CheckValidations.geterror(Personainformation.this, loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.getadaptererror(Personainformation.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "");
                }
            }
        });
    }

    @Override
    public void updatenotifications() {
        permissiondialoge = false;
        settings_permissiondialoge = false;
    }

    /**
     * Recomputes selage_adult for a loaded birth date, parsing formattedDate_eng the same way as
     * datepicker. An under-age date shows the age error as soon as the form fills.
     * getprofile_webservice calls it only when the date is not empty.
     */
    public void getdifference() {
        final Date today = Calendar.getInstance().getTime();
        final Date date;
        Calendar cal = Calendar.getInstance();
        if (!formattedDate_eng.isEmpty()) {
            String strArrtemp[] = formattedDate_eng.split("/");
            int day = Integer.parseInt(strArrtemp[0]);
            int month = Integer.parseInt(strArrtemp[1]) - 1;
            int year = Integer.parseInt(strArrtemp[2]);
            cal.set(Calendar.DAY_OF_MONTH, day);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.YEAR, year);
            date = cal.getTime();
        } else {
            date = null;
        }
        if (printDifference(today, date) >= 18) {
            if (date.after(today)) {

            } else {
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
     * The live check while typing: an empty number changes nothing. With the qatar_countrycode
     * code, more than 8 characters or any "+" is flagged, otherwise the first digit decides. A
     * number shorter than 8 is not flagged here; personalinsormation catches that on save. Other
     * codes clear the error.
     */
    public void validatephoneno() {
        if (telephone_number.getText().toString().length() != 0) {
            if (telephonecode.getText().toString().equalsIgnoreCase("+" + getResources().getString(R.string.qatar_countrycode))) {
                if (telephone_number.getText().toString().length() > 8) {
                    phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    errorphno.setVisibility(View.VISIBLE);
                    errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
                } else if (telephone_number.getText().toString().contains("+")) {
                    phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    errorphno.setVisibility(View.VISIBLE);
                    errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
                } else {
                    String p = String.valueOf(telephone_number.getText().toString().charAt(0));
                    // The first character is read as a digit. Any other character counts as a bad
                    // first digit.
                    if (Character.digit(p.charAt(0), 10) == 5 || Character.digit(p.charAt(0), 10) == 6 || Character.digit(p.charAt(0), 10) == 7 || Character.digit(p.charAt(0), 10) == 3) {
                        phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                        errorphno.setVisibility(View.GONE);
                    } else {
                        phnolayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                        errorphno.setVisibility(View.VISIBLE);
                        errorphno.setText(getResources().getString(R.string.qtrinvalidnopno));
                    }
                }
            } else {
                phnolayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                errorphno.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reorders a "dd/MM/yyyy" string into "yyyy/MM/dd" without changing the digits. An empty
     * string gives "", and a non-empty string needs two slashes or the part indexes throw.
     */
    private String splitdates(String dateofbirth) {
        Log.e(TAG, "converdob_arabic: " + dateofbirth);
        String days = "";
        String months = "";
        String years = "";
        if (dateofbirth.length() != 0 && !dateofbirth.isEmpty()) {
            String arr[] = dateofbirth.split("/");
            days = arr[0];
            months = arr[1];
            years = arr[2];
            Log.e(TAG, "converdob_arabic: " + days);
            Log.e(TAG, "converdob_arabic: " + months);
            Log.e(TAG, "converdob_arabic: " + years);
            return years + "/" + months + "/" + days;
        }
        return "";
    }
}
