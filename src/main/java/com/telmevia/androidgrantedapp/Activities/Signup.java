package com.telmevia.androidgrantedapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

/**
 * Creates an account from email and password, or signs in with Google, Facebook or Instagram
 * (Socialsignin). Success stores the session and routes like ResetPassword, as Login does.
 */
public class Signup extends Socialsignin {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.erroemessage)
    TextView erroemessage;
    @BindView(R.id.errorpassmessage)
    TextView errorpassmessage;
    @BindView(R.id.passlayout)
    RelativeLayout passlayout;
    @BindView(R.id.emaillayout)
    RelativeLayout emaillayout;
    @BindView(R.id.signuplayoyt)
    RelativeLayout signuplayout;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        initsignin();
        back.setOnClickListener(this);
        signuplayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.signuplayoyt:
                if (checkvalidation(email.getText().toString().trim(), password.getText().toString())) {
                    signup_webservice();
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * The rules of CheckValidations.validationsignup, shown under each field: an email that is
     * empty or malformed, and a password that is empty or lacks 8+ characters with a letter and a
     * digit. Both fields are marked at once.
     */
    public boolean checkvalidation(String emailstr, String passstr) {
        boolean isvalid = markfield(emaillayout, erroemessage, emailerror(emailstr));
        int passerror = passstr.isEmpty() ? R.string.passworderror
                : !passstr.matches("^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9;:=<>_+^#$@!%*?&]{8,}$") ? R.string.signuppassval : 0;
        return markfield(passlayout, errorpassmessage, passerror) && isvalid;
    }

    /**
     * A new account is an email login: it is stored with login type "email".
     */
    public void signup_webservice() {
        logintype = "email";
        registerPush();
        Services.getsignup(Signup.this, email.getText().toString().trim(), password.getText().toString(), fcmtoken, device_type, ip_address,
                deviceid, SharedPreferenceHelper.get("pref_lang"), loginanswer);
    }
}
