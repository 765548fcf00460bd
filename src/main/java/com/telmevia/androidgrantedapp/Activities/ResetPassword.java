/*
 * Screen where a user sets a new password for the account whose email arrives in the "emial"
 * extra, after which the user is logged in from the server's reply. onCreate reads that extra, the
 * device's ANDROID_ID and the current FCM token. Tapping the reset layout validates both fields,
 * refreshes the token and calls the reset service. On success the user data in the reply is
 * written to shared preferences and a dialog titled pass_changed is shown. Its result reaches
 * showerror, which routes to the main, profile-completion, dashboard or timeline screen based on
 * the stored user type and the first-login flag.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.google.firebase.iid.FirebaseInstanceId;

public class ResetPassword extends AppCompatActivity implements View.OnClickListener, Showerror {
    @BindView(R.id.newpasslayout)
    RelativeLayout newpasslayout;
    @BindView(R.id.confirmpasswordlayout)
    RelativeLayout confirmpasswordlayout;
    @BindView(R.id.resetpasslayoyt)
    RelativeLayout resetpasslayoyt;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirmpassword)
    EditText confirmpassword;
    @BindView(R.id.erroemessage)
    TextView erroemessage;
    @BindView(R.id.errorpassmessage)
    TextView errorpassmessage;
    Showerror showerror;
    Networkhandling networkhandling;

    String token = "";
    /**
     * Stays empty if the "emial" extra is missing, and in that case an empty email is sent to the
     * service.
     */
    String emial = "";
    /**
     * Set from the reset reply; it decides whether redirecttomain_screen opens the first-login
     * screens.
     */
    boolean firstlogin=false;

    /**
     * ip_address and logintype are not assigned in this class, so they are sent and saved as empty
     * strings.
     */
    String ip_address = "";
    String logintype = "";
    String fcmtoken = "";
    String deviceid = "";
    /**
     * Fixed platform label sent with every reset request.
     */
    String device_type = "android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        showerror = this;
        networkhandling = new Networkhandling(this);
        Intent ir = getIntent();
        if (ir.hasExtra("emial")) {
            emial = ir.getStringExtra("emial");
        }
        resetpasslayoyt.setOnClickListener(this);
        back.setOnClickListener(this);
        // ANDROID_ID is sent to the reset service as the device identifier.
        deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        registerPush();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.resetpasslayoyt:
                // The service is called only when both fields pass validation; the token is read
                // again first so the request carries the latest one.
                if (chheckvalidations(password.getText().toString(), confirmpassword.getText().toString())) {
                    registerPush();
                    resetpassword_webservice(password.getText().toString(), confirmpassword.getText().toString(), v);
                }
                break;
        }

    }

    /**
     * Checks both fields fully instead of stopping at the first error, so every call updates each
     * field's background and message; returns true only if no check failed.
     */
    public boolean chheckvalidations(String passstr, String c_passstr) {
        boolean isvalid = true;

        // The new password is checked in order for empty, then shorter than 8, then the pattern;
        // for example "abcdefgh" is long enough but has no digit, so it shows passval.
        if (passstr.isEmpty()) {
            newpasslayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            erroemessage.setVisibility(View.VISIBLE);
            erroemessage.setText(getResources().getString(R.string.newpass));
            isvalid = false;

        } else if (passstr.length() < 8) {
            newpasslayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            erroemessage.setVisibility(View.VISIBLE);
            erroemessage.setText(getResources().getString(R.string.passlength));
            isvalid = false;

        } else {
            // At least one letter and one digit, 8+ characters from the allowed set
            if (passstr.matches("^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9;:=<>_+^#$@!%*?&]{8,}$")) {
                newpasslayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                erroemessage.setVisibility(View.GONE);

            } else {
                // The pattern also rejects spaces and symbols outside the listed set; for example
                // "abc12345-" fails because of the hyphen.
                newpasslayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                erroemessage.setVisibility(View.VISIBLE);
                erroemessage.setText(getResources().getString(R.string.passval));
                isvalid = false;
            }
        }
        // The confirmation is compared exactly and case-sensitively to the raw password, even when
        // the password itself failed its checks.
        if (c_passstr.isEmpty()) {
            confirmpasswordlayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorpassmessage.setVisibility(View.VISIBLE);
            errorpassmessage.setText(getResources().getString(R.string.confirmpas));
            isvalid = false;

        } else {
            if (c_passstr.equals(passstr)) {
                confirmpasswordlayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                errorpassmessage.setVisibility(View.GONE);

            } else {
                confirmpasswordlayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                errorpassmessage.setVisibility(View.VISIBLE);
                errorpassmessage.setText(getResources().getString(R.string.passnotmatch));
                isvalid = false;
            }
        }


        return isvalid;
    }

    /**
     * Sends the stored email, the new password, the device details and the preferred language; the
     * reply is expected to be a LoginModel.
     */
    public void resetpassword_webservice(String pass, String c_pass, View v) {

        Services.resetpass(ResetPassword.this, emial, pass, device_type, fcmtoken, ip_address, deviceid,
                SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
                    @Override
                    public void onResponse(Object response) {

                        if (response instanceof LoginModel) {
                            LoginModel loginResponseModel = (LoginModel) response;
                            if (loginResponseModel.getStatus()) {
                                if (loginResponseModel != null) {

                                    // A successful reset logs the user in. The reply's identity,
                                    // profile, type, language, links and phone details are saved,
                                    // together with the FCM token and login type held here, for
                                    // later screens to read.
                                    SharedPreferenceHelper.save("UserId", loginResponseModel.getData().getId());
                                    SharedPreferenceHelper.save("email", loginResponseModel.getData().getEmail());
                                    SharedPreferenceHelper.save("firstname", loginResponseModel.getData().getFirstname());
                                    SharedPreferenceHelper.save("lastname", loginResponseModel.getData().getLastname());
                                    SharedPreferenceHelper.save("proimg", loginResponseModel.getData().getProfile_img());
                                    SharedPreferenceHelper.save("usertype", loginResponseModel.getData().getType());
                                    SharedPreferenceHelper.save("pref_lang", loginResponseModel.getData().getLanguage());
                                    SharedPreferenceHelper.save("profilecompleted", loginResponseModel.getData().isProfile_completed());
                                    SharedPreferenceHelper.save("Fcmtoken", fcmtoken);
                                    SharedPreferenceHelper.save("logintype", logintype);
                                    SharedPreferenceHelper.save("share_profile_link", loginResponseModel.getData().getShare_profile_link());
                                    SharedPreferenceHelper.save("invitelink",loginResponseModel.getData().getReferal_link());
                                    SharedPreferenceHelper.save("telno",loginResponseModel.getData().getTelephone());
                                    SharedPreferenceHelper.save("dialcode",loginResponseModel.getData().getDialing_code());

                                    firstlogin=loginResponseModel.getData().isFirst_login();
                                    if(loginResponseModel.getData().isAll_alert_read()){
                                        SharedPreferenceHelper.save("","false");
                                    }else {
                                        SharedPreferenceHelper.save("","true");
                                    }


                                    // Uses pass_changed as the dialog title; showerror redirects
                                    // when it receives that same string as the status.
                                    CheckValidations.geterror(ResetPassword.this, loginResponseModel.getMessage(), showerror, getResources().getString(R.string.pass_changed), "", getString(R.string.continuebtn));

                                }
                            } else {
                                // Server-reported failure: its message is shown with the fail
                                // title and an OK button, and the user stays on this screen.
                                CheckValidations.geterror(ResetPassword.this, loginResponseModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                            }
                        } else {
                            CheckValidations.geterror(ResetPassword.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));

                        }

                    }
                });

    }

    @Override
    public void showerror(String status, String type) {

        // A success status with type resetpassword goes to Login. A pass_changed status redirects
        // by user type. Any other status with type verification goes to Welcome. Everything else
        // is ignored.
        if (status.equalsIgnoreCase(getResources().getString(R.string.success))) {
            if (type.equalsIgnoreCase("resetpassword")) {
                Intent ik = new Intent(ResetPassword.this, Login.class);
                ik.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ik);
            }
        } else {
            if (status.equalsIgnoreCase(getResources().getString(R.string.pass_changed))) {
                redirecttomain_screen();
            } else {
                if (type.equalsIgnoreCase("verification")) {
                    Intent ir1 = new Intent(ResetPassword.this, Welcome.class);
                    ir1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ir1);
                }
            }
        }
    }


    public void registerPush() {
        // Reads the current FCM token synchronously; the result can be null if no token has been
        // issued yet.
        fcmtoken = FirebaseInstanceId.getInstance().getToken();
    }

    private void redirecttomain_screen() {

        // Customers and users with no stored type go to MainActivity, or to Completeprofile on
        // first login. Other types go to Celebritydashboard, or to Edittimelinevideos with from
        // set to login on first login. Each route clears the task and calls finishAffinity, so no
        // earlier screen stays on the back stack.
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(
                getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty()) {

            if (!firstlogin) {
                Intent ir = new Intent(ResetPassword.this, MainActivity.class);
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            } else {
                Intent ir = new Intent(ResetPassword.this, Completeprofile.class);
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            }

        } else {
            if (!firstlogin) {
                Intent ir = new Intent(ResetPassword.this, Celebritydashboard.class);
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            } else {
                Intent ir = new Intent(ResetPassword.this, Edittimelinevideos.class);
                ir.putExtra("from","login");
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            }

        }
    }
}
