/*
 * Checks an email address as the user types and again when reset is tapped, then sends a
 * password-reset request with the trimmed email and the saved "pref_lang" value. Every outcome is
 * shown through CheckValidations.geterror, with this activity passed as the Showerror callback.
 * Only the success dialog is given the forgotpasstitle title and the "forgotpass" tag. When
 * showerror later receives that same pair, it opens Enterotp_verification with the email and
 * closes this screen. Validation errors switch emaillayout between the errorbg and edittextbg
 * backgrounds and show or hide erroemessage.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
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
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

/**
 * Screen that asks for an email and requests a password reset. It also receives dialog results
 * through Showerror, so after a successful request it opens Enterotp_verification and closes.
 */
public class Forgotpass extends AppCompatActivity implements View.OnClickListener, Showerror {
    /**
     * Holds this activity as its own Showerror, so that dialog results from every geterror call
     * come back to showerror below.
     */
    Showerror showerror;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.resetpasslayout)
    RelativeLayout resetpasslayout;
    @BindView(R.id.erroemessage)
    TextView erroemessage;
    @BindView(R.id.emaillayout)
    RelativeLayout emaillayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpass);
        // The bound view fields stay null until this call, so it must run before any listener is
        // attached below.
        ButterKnife.bind(this);
        showerror=this;
        resetpasslayout.setOnClickListener(this);
        back.setOnClickListener(this);
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(charSequence.toString().trim()).matches()) {
                    emaillayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    erroemessage.setVisibility(View.VISIBLE);
                    erroemessage.setText(getResources().getString(R.string.correctemapass));
                } else {
                    emaillayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    erroemessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.resetpasslayout:
                // The trimmed text is checked here and sent later, so surrounding spaces never
                // block or reach the request.
                boolean valid = caheckvalidation(email.getText().toString().trim());
                if (valid) {
                    forgotpass_webservice(view);
                }
                break;
        }
    }
    public void forgotpass_webservice(View view){
        // A LoginModel reply is read for status and message, and any other object is treated as a
        // network failure.
        Services.forgotpass(this, email.getText().toString().trim(),
                SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof LoginModel) {
                            LoginModel loginModel = (LoginModel) object;
                            // The success path alone uses the "forgotpass" tag. The other paths
                            // pass an empty tag, so showerror ignores them and the user stays on
                            // this screen.
                            if (loginModel.getStatus()) {
                                if (loginModel != null) {
                                    CheckValidations.geterror(Forgotpass.this, loginModel.getMessage(),  showerror, getResources().getString(R.string.forgotpasstitle), "forgotpass", getResources().getString(R.string.oktext));
                                }
                            } else {
                                // The server's error_type is compared, ignoring case, with the
                                // literal "Invalid email.". Only that type gets its own title and
                                // a try-again button.
                                if(loginModel.getError_type().equalsIgnoreCase("Invalid email.")){
                                    CheckValidations.geterror(Forgotpass.this, loginModel.getMessage(),  showerror, getResources().getString(R.string.forgot_invalidemailtitle), "", getResources().getString(R.string.tryagain));
                                }else {
                                    CheckValidations.geterror(Forgotpass.this, loginModel.getMessage(),  showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                                }

                            }
                        } else {
                            // Any response that is not a LoginModel, including null, is reported
                            // with the generic network-error text.
                            CheckValidations.geterror(Forgotpass.this, getResources().getString(R.string.networkerror),  showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }

                    }
                });

    }
    /**
     * Returns true only for non-empty text matching Patterns.EMAIL_ADDRESS. Otherwise it shows
     * emailpass when the text is empty, or resetcorrectemapass when it is malformed, and returns
     * false.
     */
    public boolean caheckvalidation(String email) {
        boolean contain = false;
        if (email.isEmpty()) {
            emaillayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            erroemessage.setVisibility(View.VISIBLE);
            erroemessage.setText(getResources().getString(R.string.emailpass));
        } else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emaillayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            erroemessage.setVisibility(View.VISIBLE);
            erroemessage.setText(getResources().getString(R.string.resetcorrectemapass));
        }  else {
            emaillayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            erroemessage.setVisibility(View.GONE);
            contain = true;
        }
        return contain;
    }

    @Override
    public void showerror(String message, String tag) {
        // Reacts only to the title and tag pair sent on success. Any other dialog result does
        // nothing.
        if(message.equalsIgnoreCase(getResources().getString(R.string.forgotpasstitle)) && (tag.equalsIgnoreCase("forgotpass"))){
            // The emailed code is entered next. Errordialoge reports twice, so start it once.
            if (!isFinishing()) {
                startActivity(new Intent(this, Enterotp_verification.class).putExtra("email", email.getText().toString().trim()));
            }
            finish();
        }
    }
}
