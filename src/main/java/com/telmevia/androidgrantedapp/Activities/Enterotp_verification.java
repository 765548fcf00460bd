/*
 * Collects a one-time code on a PinView and submits it for the email passed in by the previous
 * screen. onCreate sets the layout, binds the views, and reads the "email" extra before attaching
 * the click listener to the back and reset controls. The reset control sends the pin through
 * Services.otpverfication, and the callback either opens ResetPassword or shows an error dialog
 * through CheckValidations.geterror. The activity passes itself as the Showerror handler for those
 * dialogs.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import xyz.farhanfarooqui.pinview.PinView;

public class Enterotp_verification extends AppCompatActivity implements View.OnClickListener, Showerror {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.otptext)
    PinView otptext;
    @BindView(R.id.resetpasslayout)
    RelativeLayout resetpasslayout;
    /**
     * Holds this activity itself, set in onCreate, so the dialog helper reports to the empty
     * showerror below.
     */
    Showerror showerror;
    /**
     * Starts as an empty string but is overwritten in onCreate. If the intent has no "email"
     * extra, getStringExtra returns null, and that null is what gets forwarded.
     */
    String emial="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterotp_verification);
        // Must follow setContentView, because binding searches the inflated decor view. The
        // listener calls below need the fields this call fills in.
        ButterKnife.bind(this);
        Intent i=getIntent();
        showerror=this;
        emial=i.getStringExtra("email");
        resetpasslayout.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.resetpasslayout:
                String otp = otptext.getPin();
                // Only a null pin takes the error path. Any non-null string, whatever its length,
                // goes on to the service call.
                if (otp==null)
                {
                    // Shows the enterotp message with the fail title and the ok text as the button
                    // label.
                    CheckValidations.geterror(Enterotp_verification.this,getResources().getString(R.string.enterotp), showerror, getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext));
                }
                else
                {
                    Log.e("TAG", "onClick: "+otp);
                    otpverfication_webservice(otp);
                }
                break;
        }
    }

    /**
     * A verified code opens ResetPassword for this email, which it reads as "emial".
     */
    public void otpverfication_webservice(String otp) {
        // The request carries the pin and the language stored under the "pref_lang" preference
        // key. The result comes back through the callback, not as a return value.
        Services.otpverfication(this, otp, SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a LoginModel falls to the network-error dialog.
                if (response instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) response;
                    // A LoginModel with a false status shows the server's own message instead.
                    if (loginModel.getStatus()) {
                        // This activity is not finished, so pressing back on ResetPassword returns
                        // to this screen.
                        startActivity(new Intent(Enterotp_verification.this, ResetPassword.class).putExtra("emial", emial));
                    } else {
                        CheckValidations.geterror(Enterotp_verification.this, loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Enterotp_verification.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    /**
     * The body is empty, so whatever CheckValidations reports back through this handler is
     * ignored.
     */
    @Override
    public void showerror(String error, String from) {

    }
}
