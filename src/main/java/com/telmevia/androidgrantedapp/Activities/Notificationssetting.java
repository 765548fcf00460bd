/*
 * Loads the user's six notification preferences from a web service into switch widgets, lets the
 * user toggle them and posts them back. The int flags mirror the switches as 1 or 0. The fetch
 * callback and onCheckedChanged both write them, and savesettings_webservice sends them, so the
 * flags, not the widgets, are what reaches the server. onClick allows a save only when at least
 * one message switch and one promotion switch are on. A successful save closes the activity, as
 * does a showerror call with the success status and the notisettings type.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Notificationssettingmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

/**
 * One instance handles button clicks, switch changes and dialog results, so each handler
 * dispatches on the view id or on the status it receives.
 */
public class Notificationssetting extends AppCompatActivity implements View.OnClickListener, Showerror, SwitchButton.OnCheckedChangeListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.switch_push)
    SwitchButton switch_push;
    @BindView(R.id.switch_email)
    SwitchButton switch_email;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.switch_propush)
    SwitchButton switch_propush;
    @BindView(R.id.switch_proemail)
    SwitchButton switch_proemail;
    @BindView(R.id.switch_protextmsg)
    SwitchButton switch_protextmsg;
    @BindView(R.id.switch_prophcalls)
    SwitchButton switch_prophcalls;

    /**
     * Each flag is 1 when its switch is on and 0 when off. All start at 0 until the fetch response
     * or a toggle updates them, so saving before the fetch returns sends zeros for switches the
     * user has not touched.
     */
    int setswitch_email=0,setswitch_push=0,setswitch_propush=0,setswitch_proemail=0,setswitch_protextmsg=0,setswitch_prophcalls=0;
    /**
     * Holds this activity as the Showerror callback that is handed to every
     * CheckValidations.geterror call.
     */
    Showerror showerror;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationssetting);
        // Must run before any bound field is used; until then back, save and the switches are
        // null.
        ButterKnife.bind(this);
        showerror=this;
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        // The fetch starts before the switch listeners are attached. Its handler sets each switch
        // and its flag together, so the flags stay in step whether or not the listener is attached
        // when the response is handled.
        getterms_webservices();
        switch_email.setOnCheckedChangeListener(this);
        switch_push.setOnCheckedChangeListener(this);
        switch_propush.setOnCheckedChangeListener(this);
        switch_proemail.setOnCheckedChangeListener(this);
        switch_protextmsg.setOnCheckedChangeListener(this);
        switch_prophcalls.setOnCheckedChangeListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.dark_gray);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared at once rather than when the reload finishes. The reload
                // overwrites any unsaved toggles with the server's values.
                mSwipeRefreshLayout.setRefreshing(false);
                getterms_webservices();
            }
        });

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                onBackPressed();
                break;
            }
            case R.id.save: {
                // Push and email count as message channels; the other four count as promotion
                // channels. Example: email on and all four promotion switches off passes this test
                // but fails the next one, so the pro_tipsvalidation message is shown.
                if (switch_push.isChecked() || switch_email.isChecked()){
                    if (switch_propush.isChecked() || switch_proemail.isChecked() || switch_protextmsg.isChecked() || switch_prophcalls.isChecked()) {
                        savesettings_webservice(v);
                    }
                    else {
                        String  messages_validations = getResources().getString(R.string.pro_tipsvalidation);
                        CheckValidations.geterror(this, messages_validations, showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                }
                else {
                // Reached when both message switches are off, whatever the promotion switches
                // hold.
                String  messages_validations = getResources().getString(R.string.messages_validation);
                CheckValidations.geterror(this, messages_validations, showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));

            }

                break;
            }

        }
    }

    public void savesettings_webservice( View v) {
        // The user id comes from shared preferences. The six flags go in this order: message push,
        // message email, promotion push, promotion email, promotion text, promotion calls.
        Services.savenotificationsetting(this, SharedPreferenceHelper.get("UserId"),setswitch_push, setswitch_email,setswitch_propush, setswitch_proemail,
                setswitch_protextmsg, setswitch_prophcalls, new GetResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // A save replies with a LoginModel. Any other object, or null, since
                        // instanceof is false for null, is reported as a network error.
                        if (response instanceof LoginModel) {
                            LoginModel loginModel = (LoginModel) response;
                            if (loginModel.getStatus()) {
                                if (loginModel != null) {
                                    // Only a true status closes the screen; a false status shows
                                    // the server's message and keeps the activity open.
                                    finish();

                                }
                            } else {
                                CheckValidations.geterror(Notificationssetting.this, loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                            }
                        } else {
                            CheckValidations.geterror(Notificationssetting.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }

                    }
                });
    }

    private void getterms_webservices()
    {
        Services.getnotificationsetting(this,SharedPreferenceHelper.get("UserId"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // A fetch replies with a Notificationssettingmodel, and anything else is shown as
                // a network error. A false status shows the server's message and leaves the
                // switches unchanged.
                if (response instanceof Notificationssettingmodel) {
                    Notificationssettingmodel responseModel = (Notificationssettingmodel) response;
                    if (responseModel.getStatus()) {
                        Log.e("TAG", "onResponse: "+new Gson().toJson(responseModel) );

                        if (responseModel != null) {

                            // Only exactly 1 turns a switch on; 0 or any other number turns it off
                            // and sets its flag to 0.
                            if (responseModel.getData().getMessagesEmailNotifications()==1) {
                                switch_email.setChecked(true);
                                setswitch_email=1;
                            }
                            else {
                                switch_email.setChecked(false);
                                setswitch_email=0;
                            }
                            if (responseModel.getData().getMessagesPushNotifications()==1) {
                                switch_push.setChecked(true);
                                setswitch_push=1;
                            }
                            else {
                                switch_push.setChecked(false);
                                setswitch_push=0;

                            }
                            if (responseModel.getData().getPromotionsPushNotifications()==1) {
                                switch_propush.setChecked(true);
                                setswitch_propush=1;
                            }
                            else {
                                switch_propush.setChecked(false);
                                setswitch_propush=0;
                            }
                            if (responseModel.getData().getPromotionsEmailNotifications()==1) {
                                switch_proemail.setChecked(true);
                                setswitch_proemail=1;
                            }
                            else {
                                switch_proemail.setChecked(false);
                                setswitch_proemail=0;
                            }
                            if (responseModel.getData().getPromotionsTextmessageNotifications()==1) {
                                switch_protextmsg.setChecked(true);
                                setswitch_protextmsg=1;
                            }
                            else {
                                switch_protextmsg.setChecked(false);
                                setswitch_protextmsg=0;
                            }
                            if (responseModel.getData().getPromotionsPhonecallsNotifications()==1) {
                                switch_prophcalls.setChecked(true);
                                setswitch_prophcalls=1;
                            }
                            else {
                                switch_prophcalls.setChecked(false);
                                setswitch_prophcalls=0;
                            }

                        }
                    } else {
                        CheckValidations.geterror(Notificationssetting.this, responseModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Notificationssetting.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void onCheckedChanged( SwitchButton view, boolean isChecked) {
        // Each known switch id maps to its own flag. The switch's current state is read, which
        // equals isChecked here. Ids not listed fall through and change nothing.
        switch (view.getId()) {

            case R.id.switch_push:
                if (switch_push.isChecked()) {
                    setswitch_push=1;
                } else {
                    setswitch_push=0;
                }
                break;

            case R.id.switch_email:
                if (switch_email.isChecked()) {
                    setswitch_email=1;
                } else {
                    setswitch_email=0;

                }
                break;

            case R.id.switch_propush:
                if (switch_propush.isChecked()) {
                    setswitch_propush=1;
                } else {
                    setswitch_propush=0;
                }
                break;

            case R.id.switch_proemail:
                if (switch_proemail.isChecked()) {
                    setswitch_proemail=1;
                } else {
                    setswitch_proemail=0;
                }
                break;

            case R.id.switch_protextmsg:
                if (switch_protextmsg.isChecked()) {
                    setswitch_protextmsg=1;
                } else {
                    setswitch_protextmsg=0;
                }
                break;

            case R.id.switch_prophcalls:
                if (switch_prophcalls.isChecked()) {
                    setswitch_prophcalls=1;
                } else {
                    setswitch_prophcalls=0;
                }
                break;


        }
    }

    @Override
    public void showerror(String status, String type) {
        // Closes the activity only for the success status paired with the notisettings type; every
        // other status or type leaves the screen open.
        if (status.equalsIgnoreCase(getResources().getString(R.string.success)) && type.equalsIgnoreCase("notisettings")) {
            finish();
        }
    }
}
