/*
 * Shows a centered logout confirmation and, once the user confirms, logs the user out on the
 * server and then clears the local session. The window on screen is a separate inner Dialog built
 * in the constructor, and showlogout, hidelogout and the button handler all act on it. Confirming
 * dismisses the dialog and sends the stored user id and FCM token. A true status saves the chosen
 * language, wipes preferences, signs out of Google and Facebook, restores the language and
 * restarts at Welcome. A false status or a non-LoginModel response only shows a toast.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Locale;

public class Logoutdialoge extends Dialog implements
        View.OnClickListener {

    Dialog dialog;
    Context context;
    GoogleApiClient googleApiClient;
    String title = "",error = "",action = "",errorstatus = "",errortype = "";
    Showerror showerror;
    TextView titletext,cancel,logout,message;
    public Logoutdialoge(Context context) {
        super(context);

        // All show, dismiss and view lookups go through this inner Dialog, not through the
        // instance itself.
        this.dialog = new Dialog(context);
        this.context = context;
        this.title = title;
        this.error = error;
        this.action = action;
        // The layout must be set before the findViewById calls below, because they search the
        // inflated content.
        dialog.setContentView(R.layout.logoutdialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A touch outside does not close the dialog, so only the two buttons or the back key
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        logout = dialog.findViewById(R.id.logout);
        cancel = dialog.findViewById(R.id.cancel);
        logout.setOnClickListener(this);
        cancel.setOnClickListener(this);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public void showlogout()
    {
        dialog.show();
    }
    public void hidelogout()
    {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                // The dialog closes before the request is sent; the result is reported by a toast
                // or by the restart.
                dialog.dismiss();
                logout_webservice(v);
                break;

            case R.id.cancel:
                dialog.dismiss();
                break;

            default:
                break;
        }
    }

    private void logout_webservice(View v) {
        // The callback judges the outcome by the response type first and then by its status flag.
        Services.userlogout(context, SharedPreferenceHelper.get("UserId"),SharedPreferenceHelper.get("Fcmtoken"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel customresponse = (LoginModel) response;
                    if (customresponse.getStatus()) {
                        if (customresponse != null) {
                            // The language is read before cleardata wipes every preference, so
                            // setLocale can write it back afterwards.
                            String pref_lang = SharedPreferenceHelper.get("pref_lang");
                            SharedPreferenceHelper.cleardata();
                            // These options only build a client for signOut; the web client id
                            // comes from string resources.
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(context.getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .requestProfile()
                                    .build();
                            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
                            mGoogleSignInClient.signOut();
                            // A DELETE on /me/permissions/ revokes the app's Facebook grants for
                            // the current token, and LoginManager logs out once that request
                            // completes, whatever the response.
                            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {
                                public void onCompleted(GraphResponse response) {
                                    LoginManager.getInstance().logOut();
                                }
                            }).executeAsync();
                            // This runs straight away, without waiting for the Graph request to
                            // finish.
                            setLocale(pref_lang);
                        }
                    }
                    else
                        Toast.makeText(context,customresponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(context,context.getResources().getString(R.string.networkerror),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Applies lang to the app's resources, including layout direction, and stores it again as
     * "pref_lang". It then starts Welcome with CLEAR_TASK and NEW_TASK, so the existing activities
     * are removed and Welcome becomes the root. For example, "ar" gives a right-to-left layout
     * direction.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        // The layout direction is set after the first update, so the second updateConfiguration is
        // what applies it.
        conf.setLayoutDirection(conf.locale);
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
        SharedPreferenceHelper.save("pref_lang",lang);
        Intent i = new Intent(context, Welcome.class);
        // NEW_TASK lets startActivity work even when context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }
}
