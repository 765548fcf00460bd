/*
 * Collects a help request. The user picks one of four mutually exclusive switches, may type
 * details, and taps save to send them through Services.gethelp. The request carries the stored
 * user id, the fixed type "help", the chosen label, the text and the device's Wi-Fi IP.
 * onCheckedChanged keeps one label string per switch and unchecks the others, while onClick picks
 * a non-empty label and validates it. The response callback shows a dialog through
 * CheckValidations.geterror, and showerror closes the activity once the success dialog reports
 * back. A TextWatcher keeps a character counter in step with the text and localises its digits
 * when the stored language is Arabic.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.telmevia.androidgrantedapp.dialoges.Errordialoge;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.suke.widget.SwitchButton;

import java.text.NumberFormat;
import java.util.Locale;

public class Gethelp extends AppCompatActivity implements TextWatcher, View.OnClickListener, SwitchButton.OnCheckedChangeListener,Showerror, View.OnTouchListener {

     Showerror showerror;
     Errordialoge errordialoge;
     @BindView(R.id.tellusmorm)
     EditText tellusmorm;
     @BindView(R.id.cractercount)
     TextView cractercount;
     @BindView(R.id.errorpassmessage)
     TextView errorpassmessage;
     @BindView(R.id.tellusmorelayout)
     RelativeLayout tellusmorelayout;
     @BindView(R.id.save)
     TextView save;
     @BindView(R.id.switch_book)
     SwitchButton switch_book;
     @BindView(R.id.switch_account)
     SwitchButton switch_account;
     @BindView(R.id.switch_payments)
     SwitchButton switch_payments;
     @BindView(R.id.switch_others)
     SwitchButton switch_others;
     @BindView(R.id.back)
     ImageView back;
     /**
      * Label sent as the help category; it is rebuilt from the switch fields on every save tap.
      */
     String helpfor = "";
     /**
      * Sent as the request type and also passed as the calling tag of the success dialog, so
      * showerror can recognise that dialog and finish.
      */
     String type = "help";
     String ip = "";

     /**
      * Each field holds its switch's label while that switch is checked and an empty string
      * otherwise; onClick reads these rather than the switch widgets.
      */
     String switch_book_help = "", switch_account_helpfor = "", switch_payments_helpfor = "", switch_others_helpfor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gethelp);
        ButterKnife.bind(this);
        save.setText(getResources().getString(R.string.submit));
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        showerror = this;
        errordialoge = new Errordialoge(this, showerror);
        tellusmorm.addTextChangedListener(this);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        switch_book.setOnCheckedChangeListener(this);
        switch_account.setOnCheckedChangeListener(this);
        switch_payments.setOnCheckedChangeListener(this);
        switch_others.setOnCheckedChangeListener(this);
        // The Done action plus a raw multi-line input type lets long text wrap over several lines
        // while the keyboard still shows a Done key instead of Enter.
        tellusmorm.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tellusmorm.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        tellusmorm.setOnTouchListener(this::onTouch);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is read from the field itself, so 12 characters gives "12" (or its Arabic-locale
        // form) followed by the total350 string.
        cractercount.setText(translate_apicontent(String.valueOf(tellusmorm.getText().toString().length())) +  getResources().getString(R.string.total350));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.save) {
            // Cleared first so a label from an earlier tap can't be sent after its switch was
            // turned off.
            helpfor = "";
            // Order of precedence when more than one label is non-empty is others, booking,
            // account, payments; with booking and payment both set, "booking" is sent.
            if (!switch_others_helpfor.isEmpty()) {
                helpfor = switch_others_helpfor;
            } else if (!switch_book_help.isEmpty()) {
                helpfor = switch_book_help;
            } else if (!switch_account_helpfor.isEmpty()) {
                helpfor = switch_account_helpfor;
            }else if (!switch_payments_helpfor.isEmpty()) {
                helpfor = switch_payments_helpfor;
            }

            if (!helpfor.isEmpty()) {
                // Others is the only category that needs details; the text is trimmed, so spaces
                // alone count as empty and turn the box to its error background.
                if (helpfor.equalsIgnoreCase("others")) {
                    if (tellusmorm.getText().toString().trim().isEmpty()) {
                        tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                        errorpassmessage.setVisibility(View.VISIBLE);
                        errorpassmessage.setText(getResources().getString(R.string.detailsforhelp));
                    } else {
                        tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                        errorpassmessage.setVisibility(View.INVISIBLE);
                        gethelp_webservice(v);
                    }
                } else {
                    gethelp_webservice(v);
                }
            } else {
                // No switch is checked, so a failure dialog asks the user to choose a category and
                // nothing is sent.
                CheckValidations.geterror(Gethelp.this, getResources().getString(R.string.choosehelp), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            }
        }

    }

    /**
     * Sends the current form with the typed text untrimmed. Only the success dialog carries type
     * as its calling tag, which is what lets showerror close the screen.
     */
    public void gethelp_webservice(View v) {
        Services.gethelp(Gethelp.this, SharedPreferenceHelper.get("UserId"), type, helpfor, tellusmorm.getText().toString(), ip, new GetResponseCallback() {
            @Override
            public void onResponse(Object call_back) {
                // Any callback value that isn't a LoginModel is reported as a network error.
                if (call_back instanceof LoginModel) {
                    LoginModel model = (LoginModel) call_back;
                    if (model.getStatus()) {
                        if (model != null) {
                            CheckValidations.geterror(Gethelp.this, model.getMessage(), showerror, getResources().getString(R.string.success), type, getResources().getString(R.string.okclose));
                        }
                    } else {
                        CheckValidations.geterror(Gethelp.this, model.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Gethelp.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Checking one switch unchecks the other three; each label field is cleared only when its
        // own switch reports unchecked, which is why onClick still ranks them.
        switch (view.getId()) {
            case R.id.switch_book:
                if (switch_book.isChecked()) {
                    switch_book_help = "booking";
                    switch_account.setChecked(false);
                    switch_payments.setChecked(false);
                    switch_others.setChecked(false);
                    // Choosing a category that doesn't need details removes any error styling left
                    // by an earlier failed others submit.
                    tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    errorpassmessage.setVisibility(View.INVISIBLE);
                } else if (!switch_book.isChecked()) {
                    switch_book_help = "";
                }
                break;
            case R.id.switch_account:
                if (switch_account.isChecked()) {
                    switch_account_helpfor = "account";
                    switch_book.setChecked(false);
                    switch_payments.setChecked(false);
                    switch_others.setChecked(false);
                    tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    errorpassmessage.setVisibility(View.INVISIBLE);
                } else if (!switch_account.isChecked()) {
                    switch_account_helpfor = "";
                }
                break;
            case R.id.switch_payments:
                if (switch_payments.isChecked()) {
                    switch_payments_helpfor = "payment";
                    switch_book.setChecked(false);
                    switch_account.setChecked(false);
                    switch_others.setChecked(false);
                    tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    errorpassmessage.setVisibility(View.INVISIBLE);
                } else if (!switch_payments.isChecked()) {
                    switch_payments_helpfor = "";
                }
                break;
            case R.id.switch_others:
                // No error reset here, since others still requires text before it can be sent.
                if (switch_others.isChecked()) {
                    switch_others_helpfor = "others";
                    switch_account.setChecked(false);
                    switch_payments.setChecked(false);
                    switch_book.setChecked(false);
                } else if (!switch_others.isChecked()) {
                    switch_others_helpfor = "";
                }
                break;
        }
    }

    @Override
    public void showerror(String mess, String calling) {
        // Finishes only for the success title paired with this screen's type; failure dialogs pass
        // an empty calling tag and leave the screen open.
        if(mess.equalsIgnoreCase(getResources().getString(R.string.success)) && calling.equalsIgnoreCase(type))
        {
            finish();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.tellusmorm) {
            EditText edt = (EditText) v;
            edt.setFocusable(true);
            edt.setFocusableInTouchMode(true);
        }
        // Returning false leaves the touch unconsumed, so normal cursor placement and keyboard
        // display still happen.
        return false;
    }


    /**
     * Returns content unchanged unless the stored pref_lang is "ar". In that case content is
     * parsed as a number and reformatted with the ar-QA NumberFormat, so it must be numeric.
     */
    public String translate_apicontent(String content) {
        String serv_content = "";
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            // Double.parseDouble("12") gives 12.0 and NumberFormat drops the zero fraction, so the
            // result is 12 written with that locale's digit and grouping rules.
            serv_content = NumberFormat.getInstance(new Locale("ar", "QA")).format(Double.parseDouble(content));
        }else
        {
            serv_content = content;
        }
       return serv_content;
    }
}
