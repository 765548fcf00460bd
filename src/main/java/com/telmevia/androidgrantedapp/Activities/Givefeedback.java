/*
 * Collects product feedback or a bug report. Two mutually exclusive switches choose the label and
 * the user must type details. Save sends them through the same Services.gethelp call as the help
 * screen, but with type "feedback". onCheckedChanged keeps a label string for each switch, onClick
 * picks one and checks the text, and the response callback shows a dialog through
 * CheckValidations.geterror. showerror finishes the activity when the success dialog reports back.
 * A TextWatcher updates the character counter and localises it when the stored language is Arabic.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.Formatter;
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

public class Givefeedback extends AppCompatActivity implements TextWatcher, View.OnClickListener, Showerror,SwitchButton.OnCheckedChangeListener {

     @BindView(R.id.tellusmorm)
     EditText tellusmorm;
     @BindView(R.id.cractercount)
     TextView cractercount;
     @BindView(R.id.tellusmorelayout)
     RelativeLayout tellusmorelayout;
     @BindView(R.id.save)
     TextView save;
     @BindView(R.id.switch_repbug)
     SwitchButton switch_repbug;
     @BindView(R.id.switch_givfdbk)
     SwitchButton switch_givfdbk;
     @BindView(R.id.errorpassmessage)
     TextView errorpassmessage;
     @BindView(R.id.back)
     ImageView back;
     String ip = "";
     Showerror showerror;
    Errordialoge errordialoge;
     String helpfor = "";
     /**
      * Hold "give product feedback" or "report a bug" while the matching switch is checked, and an
      * empty string otherwise.
      */
     String switch_givfdbk_helpfor = "", switch_repbug_helpfor = "";
    /**
     * Sent as the request type and used as the success dialog's calling tag, which showerror
     * matches.
     */
    String type = "feedback";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_givefeedback);
        ButterKnife.bind(this);
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        save.setText(getResources().getString(R.string.submit));
        tellusmorm.addTextChangedListener(this);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        showerror = this;
        errordialoge = new Errordialoge(this,showerror);
        switch_givfdbk.setOnCheckedChangeListener(this);
        switch_repbug.setOnCheckedChangeListener(this);
        // Keeps a Done key on the keyboard while the raw multi-line type still lets the text wrap.
        tellusmorm.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tellusmorm.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length, localised by translate_apicontent, followed by the total350
        // string.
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
            // Reset on each tap so a label from a switch turned off since can't be reused.
            helpfor = "";
            // Feedback takes precedence over a bug report if both labels are still set.
            if (!switch_givfdbk_helpfor.isEmpty()) {
                helpfor = switch_givfdbk_helpfor;
            }
            else if (!switch_repbug_helpfor.isEmpty()) {
                helpfor = switch_repbug_helpfor;
            }

            if (!helpfor.isEmpty()) {

                // Unlike the help screen, both categories need text; whitespace alone counts as
                // empty.
                if (tellusmorm.getText().toString().trim().isEmpty()) {
                    tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    errorpassmessage.setVisibility(View.VISIBLE);
                    errorpassmessage.setText(getResources().getString(R.string.detailsforhelp));
                } else {
                    tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    // GONE collapses the space the message took, unlike INVISIBLE, which keeps it.
                    errorpassmessage.setVisibility(View.GONE);
                        getfeedback_webservice(v);
                }
            } else {
                // No category chosen: any earlier text error is cleared before the choose-feedback
                // dialog, so only one error shows at a time.
                tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                errorpassmessage.setVisibility(View.GONE);
                CheckValidations.geterror(Givefeedback.this, getResources().getString(R.string.choosefeedback), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            }
        }
    }

    /**
     * Uses the help endpoint with type "feedback"; values that aren't a LoginModel are reported as
     * a network error.
     */
    public void getfeedback_webservice(View v) {
        Services.gethelp(Givefeedback.this, SharedPreferenceHelper.get("UserId"), type, helpfor, tellusmorm.getText().toString(), ip, new GetResponseCallback() {
            @Override
            public void onResponse(Object call_back) {
                if (call_back instanceof LoginModel) {
                    LoginModel model = (LoginModel) call_back;
                    if (model.getStatus()) {
                        if (model != null) {
                            CheckValidations.geterror(Givefeedback.this, model.getMessage(), showerror, getResources().getString(R.string.success), type, getResources().getString(R.string.okclose));
                        }
                    } else {
                        CheckValidations.geterror(Givefeedback.this, model.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Givefeedback.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Checking either switch unchecks the other; a label is cleared only by its own unchecked
        // callback.
        switch (view.getId()) {
            case R.id.switch_givfdbk:
                if (switch_givfdbk.isChecked()) {
                    switch_givfdbk_helpfor = "give product feedback";
                    switch_repbug.setChecked(false);
                } else if (!switch_givfdbk.isChecked()) {
                    switch_givfdbk_helpfor = "";
                }
                break;
            case R.id.switch_repbug:

                if (switch_repbug.isChecked()) {
                    switch_repbug_helpfor = "report a bug";
                    switch_givfdbk.setChecked(false);
                } else if (!switch_repbug.isChecked()) {
                    switch_repbug_helpfor = "";
                }
                break;
        }
    }


    @Override
    public void showerror(String mess, String calling) {
        // Closes the screen only for the success title paired with "feedback", which only a
        // successful response supplies.
        if(mess.equalsIgnoreCase(getResources().getString(R.string.success)) && calling.equalsIgnoreCase(type))
        {
            finish();
        }
    }

    /**
     * In Arabic, content is parsed as a double and reformatted with the ar-QA locale, so "7"
     * becomes 7 in that locale's digits; otherwise it is returned as is.
     */
    public String translate_apicontent(String content) {
        String serv_content = "";
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            serv_content = NumberFormat.getInstance(new Locale("ar", "QA")).format(Double.parseDouble(content));
        }else
        {
            serv_content = content;
        }
        return serv_content;
    }

}
