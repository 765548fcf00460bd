package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Instagramlogindialog;
import com.telmevia.androidgrantedapp.interfaces.AuthenticationListener;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Logincall;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * What Welcome, Login and Signup share: skip as a guest, sign in with Google, Facebook or
 * Instagram (loginapicall with the login type), and on a successful answer store the session and
 * route like ResetPassword. Each screen binds its views (the four shared ones below included) and
 * calls initsignin() after binding.
 */
public abstract class Socialsignin extends AppCompatActivity implements View.OnClickListener, Showerror, Logincall, AuthenticationListener {
    /**
     * Request code of the Google sign-in screen. Every other result goes to Facebook's manager.
     */
    private static final int RC_SIGN_IN = 9001;
    @BindView(R.id.skip)
    TextView skip;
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
    /**
     * The social account, filled by the Google, Facebook or Instagram callback before
     * loginapicall(type) sends it.
     */
    String socialid = "";
    String socialemail = "";
    String fname = "";
    String lname = "";
    String image = "";

    /**
     * A refused social sign-in or sign-up shows the server's message.
     */
    final GetResponseCallback loginanswer = new GetResponseCallback() {
        @Override
        public void onResponse(Object response) {
            LoginModel refused = signedin(response);
            if (refused != null) {
                CheckValidations.geterror(Socialsignin.this, refused.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            }
        }
    };

    void initsignin() {
        showerror = this;
        skip.setOnClickListener(this);
        googlesignlayout.setOnClickListener(this);
        fblayout.setOnClickListener(this);
        instagramlayout.setOnClickListener(this);
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The clicks the three screens share; each screen's onClick passes on the ones it does not
     * handle itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                // A guest is a session without UserId, email or usertype.
                Intent guest = new Intent(this, MainActivity.class);
                guest.putExtra("refcode", "");
                guest.putExtra("record_session", "1");
                guest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(guest);
                finishAffinity();
                break;
            case R.id.googlesignlayout:
                googlesignin();
                break;
            case R.id.fblayout:
                facebooksignin();
                break;
            case R.id.instagramlayout:
                new Instagramlogindialog(this, this).instagram_showdialog();
                break;
        }
    }

    /**
     * The email rule of CheckValidations.validationlogin/validationsignup: the message for an
     * empty or malformed email, 0 for a good one.
     */
    static int emailerror(String emailstr) {
        return emailstr.isEmpty() ? R.string.emailpass : !Patterns.EMAIL_ADDRESS.matcher(emailstr).matches() ? R.string.correctemapass : 0;
    }

    /**
     * Marks a field with the error message, or clears it when error is 0. Returns whether it passed.
     */
    boolean markfield(RelativeLayout layout, TextView message, int error) {
        layout.setBackground(getResources().getDrawable(error != 0 ? R.drawable.errorbg : R.drawable.edittextbg));
        message.setVisibility(error != 0 ? View.VISIBLE : View.GONE);
        if (error != 0) {
            message.setText(getResources().getString(error));
        }
        return error == 0;
    }

    public void googlesignin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_SIGN_IN);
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
                Log.e(getLocalClassName(), "facebook: cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(getLocalClassName(), "facebook: " + error.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed sign-in comes back as an ApiException and does nothing.
            try {
                googleaccount(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
            } catch (ApiException e) {
                Log.e(getLocalClassName(), "google: " + e.getStatusCode());
            }
        } else {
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
        JSONObject picture = object.optJSONObject("picture");
        image = picture == null ? "" : picture.optJSONObject("data").optString("url");
        loginapicall("facebook");
    }

    /**
     * The Instagram OAuth page's token stands for the account: it is sent as the social id. A
     * redirect without one (a refusal) sends nothing.
     */
    @Override
    public void onTokenReceived(String auth) {
        if (auth.isEmpty()) {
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
        Services.getlogin(this, socialemail, "", fcmtoken, device_type, ip_address, type, fname, lname, image,
                deviceid, socialid, "", "", "", SharedPreferenceHelper.get("pref_lang"), loginanswer);
    }

    /**
     * A successful answer stores the session and routes; a refused one is handed back to the
     * caller's dialog; no answer shows the network error (and gives null, as a success does).
     */
    LoginModel signedin(Object response) {
        if (!(response instanceof LoginModel)) {
            CheckValidations.geterror(this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            return null;
        }
        LoginModel loginResponseModel = (LoginModel) response;
        if (!loginResponseModel.getStatus()) {
            return loginResponseModel;
        }
        savesession(loginResponseModel);
        redirecttomain_screen(loginResponseModel.getData().isFirst_login());
        return null;
    }

    /**
     * The keys ResetPassword stores from the same answer.
     */
    private void savesession(LoginModel loginResponseModel) {
        LoginModel.Data data = loginResponseModel.getData();
        SharedPreferenceHelper.save("UserId", data.getId());
        SharedPreferenceHelper.save("email", data.getEmail());
        SharedPreferenceHelper.save("firstname", data.getFirstname());
        SharedPreferenceHelper.save("lastname", data.getLastname());
        SharedPreferenceHelper.save("proimg", data.getProfile_img());
        SharedPreferenceHelper.save("usertype", data.getType());
        SharedPreferenceHelper.save("pref_lang", data.getLanguage());
        SharedPreferenceHelper.save("profilecompleted", data.isProfile_completed());
        SharedPreferenceHelper.save("Fcmtoken", fcmtoken);
        SharedPreferenceHelper.save("logintype", logintype);
        SharedPreferenceHelper.save("share_profile_link", data.getShare_profile_link());
        SharedPreferenceHelper.save("invitelink", data.getReferal_link());
        SharedPreferenceHelper.save("telno", data.getTelephone());
        SharedPreferenceHelper.save("dialcode", data.getDialing_code());
        // The unread flag lives under the empty key, which MainActivity reads.
        SharedPreferenceHelper.save("", data.isAll_alert_read() ? "false" : "true");
    }

    public void registerPush() {
        fcmtoken = FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * As ResetPassword: customers (or an empty usertype) go to MainActivity, others to
     * Celebritydashboard, a first login to Completeprofile or Edittimelinevideos. The referral
     * code Welcome kept goes with the dashboards as "refcode".
     */
    private void redirecttomain_screen(boolean firstlogin) {
        String refcode = SharedPreferenceHelper.get("refcode");
        SharedPreferenceHelper.removeKey("refcode");
        boolean customer = SharedPreferenceHelper.get("usertype").equalsIgnoreCase(
                getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty();
        Intent ir;
        if (!firstlogin) {
            ir = new Intent(this, customer ? MainActivity.class : Celebritydashboard.class);
            ir.putExtra("refcode", refcode);
        } else if (customer) {
            ir = new Intent(this, Completeprofile.class);
        } else {
            ir = new Intent(this, Edittimelinevideos.class);
            ir.putExtra("from", "login");
        }
        ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(ir);
        finishAffinity();
    }

    /**
     * The only dialogs here are failures, which leave the screen as it is.
     */
    @Override
    public void showerror(String status, String type) {

    }
}
