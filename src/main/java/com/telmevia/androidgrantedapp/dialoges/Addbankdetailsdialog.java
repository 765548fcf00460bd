/*
 * Collects a user's bank details in a bottom-anchored dialog, checks them, and posts them through
 * Services.addbank. The fields are bank name, account name, account number, IBAN, SWIFT, country
 * and, for two countries, a sort or routing code. The caller constructs it with an
 * Addbankinterface and a Showerror, then calls dialogshow to prefill the fields. Tapping the
 * country row opens a Countrisdialoge that calls back into selectedcountry, which sets the shared
 * countryid and reshapes the code field. Save runs validatebooking over the current text and posts
 * only when every check passes. Close, background tap and cancel each end with
 * addbank_information.Addbankinterface().
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.text.InputFilter;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Models.Bookingdetailmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Addbankinterface;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Getcountry;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.facebook.FacebookSdk;

public class Addbankdetailsdialog extends Dialog implements View.OnClickListener, Getcountry {
    Context context;
    Dialog dialog;
    RelativeLayout savebtn;
    Showerror showerror;
    Addbankinterface addbank_information;
    String type = "someoneelse";
    EditText sort_code, iban, swift_code;
    RelativeLayout nationalitylayout, mainlayout, reclayout, audioplaylayout;
    LinearLayout theirlayout;
    ScrollView scrolllayout;
    TextView cractercount, countryname, sortcode_title;
    String ip_address = "";

    ImageView close;
    TextView errorbankname, erroraccountname, erroraccountno, erroriban, errorswiftcode;
    /**
     * A new picker is created on every tap of the country row; selectedcountry hides it through
     * this reference.
     */
    Countrisdialoge countriesdialog;
    EditText bankname, accountname, account_number;
    /**
     * Empty means no country has been chosen, and validatebooking rejects that; dialogshow and
     * selectedcountry are the only places that set it.
     */
    String countryid = "";
    TextView errorsortcode, errornationality;
    RelativeLayout sortcodelayout, swiftcodelayout, ibainlayout, accnumberlayout, accnamelayout, banknamelayout;

    public Addbankdetailsdialog(Context context, Addbankinterface addbank_information, Showerror showerror) {
        super(context);
        this.context = context;
        this.showerror = showerror;
        this.addbank_information = addbank_information;
        nationalitylayout = nationalitylayout;
        // All views and listeners live on this inner dialog, built with the booking theme, not on
        // the Dialog this class extends.
        dialog = new Dialog(context, R.style.BookingdialogTheme);
        // The window attributes are copied, given bottom gravity and the slide animation style,
        // then written back so the sheet opens from the bottom.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(lp);

        // The content view has to be set before the findViewById calls below, or they would find
        // nothing.
        dialog.setContentView(R.layout.addbankdetails_layout);
        // A touch outside does not cancel, but the back key still can, and that path reaches the
        // cancel listener set at the end of the constructor.
        dialog.setCanceledOnTouchOutside(false);
        // Pan mode shifts the window so the focused field stays visible above the soft keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WifiManager wifiManager = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // formatIpAddress turns the int from the connection info into dotted text.
        ip_address = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        savebtn = dialog.findViewById(R.id.savebtn);
        errornationality = dialog.findViewById(R.id.errornationality);
        errorswiftcode = dialog.findViewById(R.id.errorswiftcode);

        /*== get scroll layout=== */
        scrolllayout = dialog.findViewById(R.id.scrolllayout);
        /*====* get layout sortcodelayout-------------*/
        sortcodelayout = dialog.findViewById(R.id.sortcodelayout);
        countryname = dialog.findViewById(R.id.countryname);
        sortcode_title = dialog.findViewById(R.id.sortcode_title);

        /*get all textviews=== */
        erroriban = dialog.findViewById(R.id.erroriban);
        erroraccountno = dialog.findViewById(R.id.erroraccountno);
        erroraccountname = dialog.findViewById(R.id.erroraccountname);
        errorbankname = dialog.findViewById(R.id.errorbankname);
        cractercount = dialog.findViewById(R.id.cractercount);

        /*====get layout =====*/
        theirlayout = dialog.findViewById(R.id.theirlayout);
        bankname = dialog.findViewById(R.id.bankname);
        sort_code = dialog.findViewById(R.id.sort_code);

        nationalitylayout = dialog.findViewById(R.id.nationalitylayout);
        errorsortcode = dialog.findViewById(R.id.errorsortcode);
        accountname = dialog.findViewById(R.id.accountname);
        account_number = dialog.findViewById(R.id.account_number);
        swift_code = dialog.findViewById(R.id.swift_code);
        swiftcodelayout = dialog.findViewById(R.id.swiftcodelayout);

        ibainlayout = dialog.findViewById(R.id.ibainlayout);
        accnumberlayout = dialog.findViewById(R.id.accnumberlayout);
        accnamelayout = dialog.findViewById(R.id.accnamelayout);
        banknamelayout = dialog.findViewById(R.id.banknamelayout);
        iban = dialog.findViewById(R.id.iban);

        close = dialog.findViewById(R.id.close);

        mainlayout = dialog.findViewById(R.id.mainlayout);
        audioplaylayout = dialog.findViewById(R.id.audioplaylayout);
        reclayout = dialog.findViewById(R.id.reclayout);
        // The save button, background layout, country row and close icon all route to onClick in
        // this class.
        savebtn.setOnClickListener(this);
        mainlayout.setOnClickListener(this);
        nationalitylayout.setOnClickListener(this);
        close.setOnClickListener(this);
        // A cancel, such as the back key, notifies the caller the same way the close icon does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.e("TAG", "onCancel: ");
                addbank_information.Addbankinterface();
            }
        });

    }

    /**
     * Opens the dialog prefilled with the given values; country must be non-null, since it is
     * compared by equalsIgnoreCase with the UK and USA string resources to decide how the code
     * field looks.
     */
    public void dialogshow(String bankname, String accountname, String accountnumber, String iban, String swiftcode, String country, String countryid, String sortcode) {

        dialog.show();
        // Posting defers the scroll until after the layout pass that follows show, so the view is
        // scrolled to its top once its children have been measured.
        scrolllayout.post(new Runnable() {
            public void run() {
                scrolllayout.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        /*=========set all values========== */
        this.bankname.setText(bankname);
        this.accountname.setText(accountname);
        this.account_number.setText(accountnumber);
        this.iban.setText(iban);
        this.swift_code.setText(swiftcode);
        this.countryname.setText(country);
        // Taking the id from the caller lets a prefilled country pass the countryid check without
        // reopening the picker.
        this.countryid = countryid;

        Log.e("TAG", "dialogshow: " + country);

        // The UK shows the field as a sort code limited to 6 characters. The USA shows it as a
        // routing code limited to 9, and any other country hides it.
        if (country.equalsIgnoreCase(context.getResources().getString(R.string.uk))) {
            sortcodelayout.setVisibility(View.VISIBLE);
            sortcode_title.setVisibility(View.VISIBLE);
            sortcode_title.setText(context.getResources().getString(R.string.sort_code));
            sort_code.setHint(context.getResources().getString(R.string.sort_code));
            sort_code.setText(sortcode);
            // setFilters replaces the existing filters, so switching between the two countries
            // swaps the 6 and 9 limits rather than adding to them.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(6);
            sort_code.setFilters(FilterArray);
        } else if (country.equalsIgnoreCase(context.getResources().getString(R.string.usa))) {
            sortcodelayout.setVisibility(View.VISIBLE);
            sortcode_title.setVisibility(View.VISIBLE);
            sortcode_title.setText(context.getResources().getString(R.string.routingcode));
            sort_code.setHint(context.getResources().getString(R.string.routingcode));
            sort_code.setText(sortcode);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(9);
            sort_code.setFilters(FilterArray);
        } else {
            sortcodelayout.setVisibility(View.GONE);
            sortcode_title.setVisibility(View.GONE);
        }
    }

    /**
     * Only dismisses the window; the close paths in onClick notify the caller themselves.
     */
    public void dialoghide() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dialoghide();
                addbank_information.Addbankinterface();
                break;
            // A tap on the background layout is handled the same as the close icon.
            case R.id.mainlayout:
                dialoghide();
                addbank_information.Addbankinterface();
                break;
            case R.id.nationalitylayout:
                // The picker gets this object as its Getcountry callback, so a pick comes back
                // through selectedcountry.
                countriesdialog= new Countrisdialoge(context, this, showerror, "en");
                countriesdialog._dialogshow("sel_bankcountry");
                break;
            case R.id.savebtn:
                // Validation reads the fields' current text. The country check uses the displayed
                // name, while countryid itself is checked inside validatebooking.
                if (validatebooking(bankname.getText().toString(), accountname.getText().toString(), account_number.getText().toString(), iban.getText().toString(), swift_code.getText().toString(), countryname.getText().toString(), sort_code.getText().toString())) {
                    savebankdetail(v);
                }
                break;


            default:
                break;
        }

    }

    /**
     * Posts the fields with the stored UserId, the Wi-Fi address and countryid. The reply is
     * routed to CheckValidations.getadaptererror as a success, a server failure message or a
     * network error, and this method does not dismiss the dialog.
     */
    private void savebankdetail(View v) {


        Services.addbank(context, SharedPreferenceHelper.get("UserId"), bankname.getText().toString(), accountname.getText().toString(), account_number.getText().toString(), iban.getText().toString(), swift_code.getText().toString(), ip_address, countryid, sort_code.getText().toString(), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Anything that is not a Bookingdetailmodel, null included, is reported with the
                // network error string.
                if (response instanceof Bookingdetailmodel) {
                    Bookingdetailmodel bookingdetailmodel = (Bookingdetailmodel) response;
                    // A true status passes the server message with the success title and the
                    // "addbankdetail" tag; false passes it with the fail title and an empty tag.
                    if (bookingdetailmodel.getStatus()) {
                        Bookingdetailmodel bookingdetailmodel1 = (Bookingdetailmodel) response;
                        if (bookingdetailmodel1 != null) {
                            CheckValidations.getadaptererror(context, bookingdetailmodel1.getMessage(), showerror, context.getResources().getString(R.string.success), "addbankdetail");

                        }
                    } else {
                        CheckValidations.getadaptererror(context, bookingdetailmodel.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                    }
                } else {
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
                }
            }
        });
    }

    /**
     * Every field is checked instead of stopping at the first failure, so all errors show at once.
     * flag starts true and is only ever set to false, and each check swaps its row between the
     * errorbg and edittextbg backgrounds.
     */
    private boolean validatebooking(String bankname, String accountname, String accountnumber, String iban, String swiftcode, String country, String sortcode) {
        boolean flag = true;
        if (countryid.isEmpty()) {
            flag = false;
            nationalitylayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            errornationality.setVisibility(View.VISIBLE);
            errornationality.setText(context.getResources().getString(R.string.bankcountry));

        } else {
            nationalitylayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
            errornationality.setVisibility(View.GONE);
        }

        if (bankname.isEmpty()) {
            flag = false;
            banknamelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            errorbankname.setVisibility(View.VISIBLE);
            errorbankname.setText(context.getResources().getString(R.string.bankname));
        } else {
            banknamelayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
            errorbankname.setVisibility(View.GONE);
        }
        if (accountname.isEmpty()) {
            flag = false;
            accnamelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            erroraccountname.setVisibility(View.VISIBLE);
            erroraccountname.setText(context.getResources().getString(R.string.accountname));
        } else {
            accnamelayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
            erroraccountname.setVisibility(View.GONE);
        }
        if (accountnumber.isEmpty()) {
            flag = false;
            accnumberlayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            erroraccountno.setVisibility(View.VISIBLE);
            erroraccountno.setText(context.getResources().getString(R.string.accno));
        }

        // The account number needs at least 9 characters: "12345678" fails and "123456789" passes.
        // An empty value also fails this check, which runs second, so its validaccno text is what
        // stays on screen.
        if (accountnumber.length() < 9) {
            flag = false;
            accnumberlayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            erroraccountno.setVisibility(View.VISIBLE);
            erroraccountno.setText(context.getResources().getString(R.string.validaccno));
        } else {
            accnumberlayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
            erroraccountno.setVisibility(View.GONE);

        }

        if (iban.isEmpty()) {
            flag = false;
            ibainlayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            erroriban.setVisibility(View.VISIBLE);
            erroriban.setText(context.getResources().getString(R.string.ibanno));

        }

        // The IBAN needs at least 5 characters; as with the account number, this later check
        // decides the final background and message.
        if (iban.length() < 5) {

            ibainlayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            erroriban.setVisibility(View.VISIBLE);
            erroriban.setText(context.getResources().getString(R.string.validibanno));
            flag = false;

        } else {
            ibainlayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
            erroriban.setVisibility(View.GONE);
        }
        if (swiftcode.isEmpty()) {
            flag = false;
            swiftcodelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            errorswiftcode.setVisibility(View.VISIBLE);
            errorswiftcode.setText(context.getResources().getString(R.string.swiftcode));
        }

        // The SWIFT code needs at least 7 characters, so "ABCDEF1" passes and "ABCDEF" fails. On
        // success its error turns INVISIBLE, which still holds its space in the layout.
        if (swiftcode.length() < 7) {
            swiftcodelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
            errorswiftcode.setVisibility(View.VISIBLE);
            errorswiftcode.setText(context.getResources().getString(R.string.validswiftcode));
            flag = false;
        } else {
            swiftcodelayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
            errorswiftcode.setVisibility(View.INVISIBLE);
        }
        // The UK code must be exactly 6 characters and the USA code exactly 9; for any other
        // country the code is not checked at all.
        if (country.equalsIgnoreCase(context.getResources().getString(R.string.uk))) {
            if (sortcode.isEmpty()) {
                sortcodelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
                errorsortcode.setVisibility(View.VISIBLE);
                errorsortcode.setText(context.getResources().getString(R.string.entersortcode));
                flag = false;
            } else if (sortcode.length() == 6) {
                sortcodelayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
                errorsortcode.setVisibility(View.INVISIBLE);
            } else {
                sortcodelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
                errorsortcode.setVisibility(View.VISIBLE);
                errorsortcode.setText(context.getResources().getString(R.string.validsortcode));
                flag = false;
            }
        }
        if (country.equalsIgnoreCase(context.getResources().getString(R.string.usa))) {
            if (sortcode.isEmpty()) {
                sortcodelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
                errorsortcode.setVisibility(View.VISIBLE);
                errorsortcode.setText(context.getResources().getString(R.string.enterroutingcode));
                flag = false;
            } else if (sortcode.length() == 9) {
                sortcodelayout.setBackground(context.getResources().getDrawable(R.drawable.edittextbg));
                errorsortcode.setVisibility(View.INVISIBLE);
            } else {
                sortcodelayout.setBackground(context.getResources().getDrawable(R.drawable.errorbg));
                errorsortcode.setVisibility(View.VISIBLE);
                errorsortcode.setText(context.getResources().getString(R.string.validroutingcode));
                flag = false;
            }
        }


        return flag;
    }

    @Override
    public void selectedcountry(String name, String id, String flag) {
        Log.e("TAG", "selectedcountry: " + name);
        countryid = id;
        countryname.setText(name);
        // LengthFilter only limits new input, so clearing the text stops a 9-digit routing code
        // from staying in a field now limited to 6.
        sort_code.setText("");

        if (name.equalsIgnoreCase(context.getResources().getString(R.string.uk))) {
            sortcodelayout.setVisibility(View.VISIBLE);
            sortcode_title.setVisibility(View.VISIBLE);
            sortcode_title.setText(context.getResources().getString(R.string.sort_code));
            sort_code.setHint(context.getResources().getString(R.string.sort_code));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(6);
            sort_code.setFilters(FilterArray);
        } else if (name.equalsIgnoreCase(context.getResources().getString(R.string.usa))) {
            Log.e("TAG", "selectedcountry: " + name);
            sortcodelayout.setVisibility(View.VISIBLE);
            sortcode_title.setVisibility(View.VISIBLE);
            sortcode_title.setText(context.getResources().getString(R.string.routingcode));
            sort_code.setHint(context.getResources().getString(R.string.routingcode));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(9);
            sort_code.setFilters(FilterArray);
        } else {
            sortcodelayout.setVisibility(View.GONE);
            sortcode_title.setVisibility(View.GONE);
        }
        // The picker is closed only after the field has been reconfigured for the new country.
        countriesdialog._dialoghide();
    }
}
