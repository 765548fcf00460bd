/*
 * Email login screen on top of Socialsignin. onCreate binds the views and wires the listeners.
 * onClick handles back, forgot password and the login button, and passes every other id (skip,
 * Google, Facebook, Instagram) to the parent. A login press runs checkvalidation, and only a pass
 * calls login_webservice, whose answer goes through the parent's signedin.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Loginerrordialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;

/**
 * Logs in with email and password (login type "email") or with Google, Facebook or Instagram
 * (Socialsignin). Wrong credentials open Loginerrordialog; success stores the session and routes
 * like ResetPassword.
 */
public class Login extends Socialsignin {
    @BindView(R.id.forgotpassword)
    TextView forgotpassword;
    @BindView(R.id.erroemessage)
    TextView erroemessage;
    @BindView(R.id.errorpassmessage)
    TextView errorpassmessage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.loginlayoyt)
    RelativeLayout loginlayoyt;
    @BindView(R.id.passlayout)
    RelativeLayout passlayout;
    @BindView(R.id.emaillayout)
    RelativeLayout emaillayout;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initsignin, which sets listeners on the inherited skip and
        // social views; unbound, those would be null.
        ButterKnife.bind(this);
        initsignin();
        back.setOnClickListener(this);
        forgotpassword.setOnClickListener(this);
        loginlayoyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.forgotpassword:
                startActivity(new Intent(Login.this, Forgotpass.class));
                break;
            case R.id.loginlayoyt:
                // The email is trimmed but the password is not. Surrounding spaces are part of the
                // password, and a password of only spaces is not empty, so it passes.
                if (checkvalidation(email.getText().toString().trim(), password.getText().toString())) {
                    login_webservice();
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * The rules of CheckValidations.validationlogin, shown under each field: an email that is
     * empty or malformed, and an empty password. Both fields are marked at once.
     */
    public boolean checkvalidation(String emailstr, String passstr) {
        // The email result is kept first so the password field is still marked when the email
        // fails; with isvalid on the left of &&, short-circuiting would skip the password.
        // Example: email "abc" with an empty password shows correctemapass and passworderror
        // together and returns false.
        boolean isvalid = markfield(emaillayout, erroemessage, emailerror(emailstr));
        return markfield(passlayout, errorpassmessage, passstr.isEmpty() ? R.string.passworderror : 0) && isvalid;
    }

    /**
     * A refused login opens Loginerrordialog: an unknown email ("Invalid email.", as Forgotpass
     * reads it) offers sign up, any other refusal offers forgot password.
     */
    public void login_webservice() {
        // Both are set before the request: registerPush fills fcmtoken for the call, and on
        // success savesession stores fcmtoken and logintype.
        logintype = "email";
        registerPush();
        // The blank first name, last name, image and social id are the slots loginapicall fills
        // for a social account; the last three blanks are blank there too.
        Services.getlogin(Login.this, email.getText().toString().trim(), password.getText().toString(), fcmtoken, device_type, ip_address,
                logintype, "", "", "", deviceid, "", "", "", "", SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // signedin gives null after a success (session stored, screen left) and
                        // after no answer (network error shown), so only a refused answer reaches
                        // the dialog.
                        LoginModel loginResponseModel = signedin(response);
                        if (loginResponseModel != null) {
                            Loginerrordialog loginerrordialog = new Loginerrordialog(Login.this);
                            // Comparing from the literal keeps a missing error_type from throwing;
                            // such a refusal then offers forgot password.
                            String leftaction = "Invalid email.".equalsIgnoreCase(loginResponseModel.getError_type())
                                    ? getResources().getString(R.string.sign_up_popuptext)
                                    : getResources().getString(R.string.forgotpass_popuptext);
                            loginerrordialog.showlogin(loginResponseModel.getMessage(), getResources().getString(R.string.login_failed),
                                    leftaction, getResources().getString(R.string.tryagain));
                        }
                    }
                });
    }
}
