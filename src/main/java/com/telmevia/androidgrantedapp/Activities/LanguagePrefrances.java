/*
 * Lets the user pick English or Arabic, saves the choice on the server, and on success applies the
 * locale and restarts the app. The pref_lang field holds the choice currently on screen, and the
 * "pref_lang" preference holds the saved one. Save compares the two and calls the server only when
 * they differ; otherwise it just goes back. On a successful reply the order is fixed: store the
 * returned names, then setLocale, which updates the configuration, stores the preference and
 * starts a fresh task.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.google.gson.Gson;

import java.util.Locale;

public class LanguagePrefrances extends AppCompatActivity implements Showerror, View.OnClickListener {
    /**
     * Starts as "en" but is always overwritten in onCreate by getpref_lang, through sel_englang or
     * sel_arabiclang.
     */
    String pref_lang="en";
    @BindView(R.id.text) TextView text;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.save) TextView save;
    @BindView(R.id.sel_eng) TextView sel_eng;
    @BindView(R.id.sel_arabic) TextView sel_arabic;
    Networkhandling networkhandling;
    /**
     * Filled with Settings.Secure.ANDROID_ID in onCreate and sent to the server with the chosen
     * language.
     */
    String deviceid="";
    Showerror showerror;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_prefrances);
        ButterKnife.bind(this);
        showerror=this;
        networkhandling=new Networkhandling(this);
        back.setOnClickListener(this);
        sel_eng.setOnClickListener(this);
        sel_arabic.setOnClickListener(this);
        save.setOnClickListener(this);
        deviceid = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        getpref_lang();
    }
    public void getpref_lang(){
        // Only "ar" in any letter case selects Arabic. Any other stored value, including an empty
        // one before anything is saved, highlights English.
        if(SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")){
            sel_arabiclang();
        }else sel_englang();

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back :
                onBackPressed();
                break;
            case R.id.sel_eng :
                sel_englang();

                break;
            case R.id.sel_arabic:
                sel_arabiclang();

                break;
            case R.id.save:
                if (networkhandling.isNetworkAvailable()) {
                    // Example: stored "en" with "ar" selected calls the server, while stored "en"
                    // with "en" selected just goes back. Both cases need a network first.
                    if (!SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase(pref_lang)) {
                        savelanguage_webservice();
                    } else {
                        onBackPressed();
                    }
                }else CheckValidations.geterror(this,getResources().getString(R.string.noconnection),showerror,getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext));

                break;

        }
    }
    @Override
    public void showerror(String errormsg, String title) {

    }



    /**
     * The two options share a white text colour and differ only in background, so the purple
     * background marks the current choice.
     */
    public void sel_englang(){
        pref_lang = "en";
        sel_eng.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
        sel_arabic.setBackground(getResources().getDrawable(R.drawable.blackreact));
        sel_eng.setTextColor(getResources().getColor(R.color.white));
        sel_arabic.setTextColor(getResources().getColor(R.color.white));
    }
    public void sel_arabiclang(){
        pref_lang="ar";
        sel_eng.setBackground(getResources().getDrawable(R.drawable.blackreact));
        sel_arabic.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
        sel_eng.setTextColor(getResources().getColor(R.color.white));
        sel_arabic.setTextColor(getResources().getColor(R.color.white));
    }
    /**
     * Sets both the JVM default locale and the resource configuration, and takes the layout
     * direction from the locale, so Arabic lays out right to left. The preference saved below is
     * the pref_lang field, not localeName; the one caller passes pref_lang, so they match.
     */
    public void setLocale(String localeName) {
        Locale locale = new Locale(localeName);
        Locale.setDefault(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        conf.setLayoutDirection(conf.locale);
        conf.setLocale(conf.locale);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        // Saved before the restart so getpref_lang on the next visit shows the new choice.
        SharedPreferenceHelper.save("pref_lang",pref_lang);
        // A user type that is non-empty and not the customer string opens Celebritydashboard. An
        // empty type or the customer type opens MainActivity.
        if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) && !SharedPreferenceHelper.get("usertype").isEmpty()) {
            Intent intent = new Intent(this, Celebritydashboard.class);
            // Clearing the task removes every existing screen, so all screens are rebuilt under
            // the new locale.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            Intent intent=new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    public void savelanguage_webservice()
    {
        Services.saveLanguage(this,SharedPreferenceHelper.get("UserId"),pref_lang,deviceid, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a LoginModel is shown as a network error, and the
                // language is left unchanged.
                if (response instanceof LoginModel){
                    LoginModel Response=(LoginModel)response;
                    if (Response.getStatus()) {
                        Log.e("TAG", "onResponse------11: "+new Gson().toJson(Response));
                        if (Response!=null) {

                            // The first and last name from the reply are stored before setLocale,
                            // so the restarted screens read the updated values.
                            SharedPreferenceHelper.save("firstname",Response.getData().getFirstname());
                            SharedPreferenceHelper.save("lastname",Response.getData().getLastname());
                            setLocale(pref_lang);

                        }
                    }else { CheckValidations.geterror(LanguagePrefrances.this, Response.getMessage(),showerror, getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext)); }

                }else CheckValidations.geterror(LanguagePrefrances.this,getResources().getString(R.string.networkerror),showerror,getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext));
            }
        });
    }
}
