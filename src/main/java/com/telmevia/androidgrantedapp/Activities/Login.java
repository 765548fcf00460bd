package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Instagramlogindialog;
import com.telmevia.androidgrantedapp.dialoges.Loginerrordialog;
import com.telmevia.androidgrantedapp.interfaces.AuthenticationListener;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Logincall;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Logs in with email and password (login type "email") or with Google, Facebook or Instagram.
 * Wrong credentials open Loginerrordialog; success stores the session and routes like
 * ResetPassword.
 */
public class Login extends AppCompatActivity implements View.OnClickListener, Showerror, Logincall, AuthenticationListener {
    private static final String TAG = "Login";
    /**
     * Request code of the Google sign-in screen. Every other result goes to Facebook's manager.
     */
    private static final int RC_SIGN_IN = 9001;
    @BindView(R.id.forgotpassword)
    TextView forgotpassword;
    @BindView(R.id.skip)
    TextView skip;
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
    @BindView(R.id.googlesignlayout)
    RelativeLayout googlesignlayout;
    @BindView(R.id.fblayout)
    RelativeLayout fblayout;
    @BindView(R.id.instagramlayout)
    RelativeLayout instagramlayout;
    Showerror showerror;
    CallbackManager callbackManager;

    String ip_address = "";
    String fcmtoken = "";
    String deviceid = "";
    String device_type = "android";
    String logintype = "";
    boolean firstlogin = false;
    /**
     * The social account, filled by the Google, Facebook or Instagram callback before
     * loginapicall(type) sends it.
     */
    String socialid = "";
    String socialemail = "";
    String fname = "";
    String lname = "";
    String image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        showerror = this;
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        back.setOnClickListener(this);
        forgotpassword.setOnClickListener(this);
        skip.setOnClickListener(this);
        loginlayoyt.setOnClickListener(this);
        googlesignlayout.setOnClickListener(this);
        fblayout.setOnClickListener(this);
        instagramlayout.setOnClickListener(this);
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
            case R.id.skip:
                // A guest is a session without UserId, email or usertype.
                Intent guest = new Intent(Login.this, MainActivity.class);
                guest.putExtra("refcode", "");
                guest.putExtra("record_session", "1");
                guest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(guest);
                finishAffinity();
                break;
            case R.id.loginlayoyt:
                if (checkvalidation(email.getText().toString().trim(), password.getText().toString())) {
                    login_webservice();
                }
                break;
            case R.id.googlesignlayout:
                googlesignin();
                break;
            case R.id.fblayout:
                facebooksignin();
                break;
            case R.id.instagramlayout:
                new Instagramlogindialog(Login.this, this).instagram_showdialog();
                break;
        }
    }

    /**
     * The rules of CheckValidations.validationlogin, shown under each field: an email that is
     * empty or malformed, and an empty password. Both fields are marked at once.
     */
    public boolean checkvalidation(String emailstr, String passstr) {
        boolean isvalid = true;
        if (emailstr.isEmpty()) {
            emaillayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            erroemessage.setVisibility(View.VISIBLE);
            erroemessage.setText(getResources().getString(R.string.emailpass));
            isvalid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailstr).matches()) {
            emaillayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            erroemessage.setVisibility(View.VISIBLE);
            erroemessage.setText(getResources().getString(R.string.correctemapass));
            isvalid = false;
        } else {
            emaillayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            erroemessage.setVisibility(View.GONE);
        }
        if (passstr.isEmpty()) {
            passlayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            errorpassmessage.setVisibility(View.VISIBLE);
            errorpassmessage.setText(getResources().getString(R.string.passworderror));
            isvalid = false;
        } else {
            passlayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            errorpassmessage.setVisibility(View.GONE);
        }
        return isvalid;
    }

    /**
     * A refused login opens Loginerrordialog: an unknown email ("Invalid email.", as Forgotpass
     * reads it) offers sign up, any other refusal offers forgot password.
     */
    public void login_webservice() {
        logintype = "email";
        registerPush();
        Services.getlogin(Login.this, email.getText().toString().trim(), password.getText().toString(), fcmtoken, device_type, ip_address,
                logintype, "", "", "", deviceid, "", "", "", "", SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        if (response instanceof LoginModel) {
                            LoginModel loginResponseModel = (LoginModel) response;
                            if (loginResponseModel.getStatus()) {
                                savesession(loginResponseModel);
                                redirecttomain_screen();
                            } else {
                                Loginerrordialog loginerrordialog = new Loginerrordialog(Login.this);
                                String leftaction = "Invalid email.".equalsIgnoreCase(loginResponseModel.getError_type())
                                        ? getResources().getString(R.string.sign_up_popuptext)
                                        : getResources().getString(R.string.forgotpass_popuptext);
                                loginerrordialog.showlogin(loginResponseModel.getMessage(), getResources().getString(R.string.login_failed),
                                        leftaction, getResources().getString(R.string.tryagain));
                            }
                        } else {
                            CheckValidations.geterror(Login.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }
                    }
                });
    }

    public void googlesignin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(Login.this, gso);
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * Asks Facebook for the profile and email. The Graph "me" answer goes to facebookaccount.
     */
    public void facebooksignin() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            facebookaccount(object);
                        }
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,first_name,last_name,email,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "facebook: cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "facebook: " + error.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(Login.this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed sign-in comes back as an ApiException and does nothing.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                googleaccount(task.getResult(ApiException.class));
            } catch (ApiException e) {
                Log.e(TAG, "google: " + e.getStatusCode());
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void googleaccount(GoogleSignInAccount account) {
        socialid = account.getId();
        socialemail = account.getEmail();
        fname = account.getGivenName();
        lname = account.getFamilyName();
        image = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
        loginapicall("google");
    }

    /**
     * Takes the Graph "me" object: id, first_name, last_name, email (absent when not shared) and
     * picture.data.url.
     */
    public void facebookaccount(JSONObject object) {
        socialid = object.optString("id");
        socialemail = object.optString("email");
        fname = object.optString("first_name");
        lname = object.optString("last_name");
        image = "";
        JSONObject picture = object.optJSONObject("picture");
        if (picture != null && picture.optJSONObject("data") != null) {
            image = picture.optJSONObject("data").optString("url");
        }
        loginapicall("facebook");
    }

    /**
     * The Instagram OAuth page's token stands for the account: it is sent as the social id.
     */
    @Override
    public void onTokenReceived(String auth) {
        if (auth == null || auth.isEmpty()) {
            return;
        }
        socialid = auth;
        socialemail = "";
        fname = "";
        lname = "";
        image = "";
        loginapicall("instagram");
    }

    /**
     * Sends the social account gathered above with the login type "google", "facebook" or
     * "instagram".
     */
    @Override
    public void loginapicall(String type) {
        logintype = type;
        registerPush();
        Services.getlogin(Login.this, socialemail, "", fcmtoken, device_type, ip_address, type, fname, lname, image,
                deviceid, socialid, "", "", "", SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        if (response instanceof LoginModel) {
                            LoginModel loginResponseModel = (LoginModel) response;
                            if (loginResponseModel.getStatus()) {
                                savesession(loginResponseModel);
                                redirecttomain_screen();
                            } else {
                                CheckValidations.geterror(Login.this, loginResponseModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                            }
                        } else {
                            CheckValidations.geterror(Login.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }
                    }
                });
    }

    /**
     * The keys ResetPassword stores from the same answer.
     */
    private void savesession(LoginModel loginResponseModel) {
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
        SharedPreferenceHelper.save("invitelink", loginResponseModel.getData().getReferal_link());
        SharedPreferenceHelper.save("telno", loginResponseModel.getData().getTelephone());
        SharedPreferenceHelper.save("dialcode", loginResponseModel.getData().getDialing_code());
        firstlogin = loginResponseModel.getData().isFirst_login();
        // The unread flag lives under the empty key, which MainActivity reads.
        if (loginResponseModel.getData().isAll_alert_read()) {
            SharedPreferenceHelper.save("", "false");
        } else {
            SharedPreferenceHelper.save("", "true");
        }
    }

    public void registerPush() {
        fcmtoken = FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * As ResetPassword: customers (or an empty usertype) go to MainActivity, others to
     * Celebritydashboard, a first login to Completeprofile or Edittimelinevideos. The referral
     * code Welcome kept goes with the dashboards as "refcode".
     */
    private void redirecttomain_screen() {
        String refcode = SharedPreferenceHelper.get("refcode");
        SharedPreferenceHelper.removeKey("refcode");
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(
                getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty()) {

            if (!firstlogin) {
                Intent ir = new Intent(Login.this, MainActivity.class);
                ir.putExtra("refcode", refcode);
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            } else {
                Intent ir = new Intent(Login.this, Completeprofile.class);
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            }

        } else {
            if (!firstlogin) {
                Intent ir = new Intent(Login.this, Celebritydashboard.class);
                ir.putExtra("refcode", refcode);
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            } else {
                Intent ir = new Intent(Login.this, Edittimelinevideos.class);
                ir.putExtra("from", "login");
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                finishAffinity();
            }
        }
    }

    /**
     * The only dialogs here are failures, which leave the screen as it is.
     */
    @Override
    public void showerror(String status, String type) {

    }
}
