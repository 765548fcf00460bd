package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;

/**
 * Signed-out landing screen. It opens log in, sign up, language, privacy and terms, lets a guest
 * in without an account, registers the device, and signs in with Google, Facebook or Instagram
 * (Socialsignin). A "refcode" extra is kept under the "refcode" key until a sign-in hands it to
 * the dashboard; a "token" extra (reset_password link) opens ResetPassword.
 */
public class Welcome extends Socialsignin {
    private static final String TAG = "Welcome";
    @BindView(R.id.login)
    RelativeLayout login;
    @BindView(R.id.signup)
    RelativeLayout signup;
    @BindView(R.id.language)
    TextView language;
    @BindView(R.id.privacypolicy)
    TextView privacypolicy;
    @BindView(R.id.welcomeimg)
    ImageView welcomeimg;
    @BindView(R.id.termsofservices)
    TextView termsofservices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initsignin();
        Intent ir = getIntent();
        // A logout push tapped while the app was closed: the server ended the session, so the
        // stored one goes too. Only the language survives, as in MessageService.logout().
        if ("logout".equalsIgnoreCase(ir.getStringExtra("notitype"))) {
            String lang = SharedPreferenceHelper.get("pref_lang");
            SharedPreferenceHelper.cleardata();
            SharedPreferenceHelper.save("pref_lang", lang);
        }
        // Kept until a sign-in passes it on to MainActivity or Celebritydashboard.
        if (ir.getStringExtra("refcode") != null && !ir.getStringExtra("refcode").isEmpty()) {
            SharedPreferenceHelper.save("refcode", ir.getStringExtra("refcode"));
        }
        login.setOnClickListener(this);
        signup.setOnClickListener(this);
        language.setOnClickListener(this);
        privacypolicy.setOnClickListener(this);
        termsofservices.setOnClickListener(this);
        countnewusers_webservice();
        // A reset_password link: ResetPassword sends the token as its "emial" field.
        if (ir.getStringExtra("token") != null && !ir.getStringExtra("token").isEmpty()) {
            Intent reset = new Intent(Welcome.this, ResetPassword.class);
            reset.putExtra("emial", ir.getStringExtra("token"));
            startActivity(reset);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                startActivity(new Intent(Welcome.this, Login.class));
                break;
            case R.id.signup:
                startActivity(new Intent(Welcome.this, Signup.class));
                break;
            case R.id.language:
                startActivity(new Intent(Welcome.this, LanguagePrefrances.class));
                break;
            case R.id.privacypolicy:
                startActivity(new Intent(Welcome.this, Privcypolicy.class));
                break;
            case R.id.termsofservices:
                startActivity(new Intent(Welcome.this, Termsansconditions.class));
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Registers this device with the server. The answer changes nothing on screen.
     */
    public void countnewusers_webservice() {
        Services.countnewusers(Welcome.this, deviceid, ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                Log.e(TAG, "countnewusers: " + (response instanceof LoginModel));
            }
        });
    }
}
