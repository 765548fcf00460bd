/*
 * Handles a broadcast that carries an "alertid" extra by reporting that alert as read through
 * Services.readnotifications. The request also sends the user id from SharedPreferenceHelper and
 * the device's Wi-Fi IP address. The result arrives later in a callback. On a successful
 * Markallreadmodel it saves a string flag under an empty key: "false" when every alert is read,
 * otherwise "true".
 */
package com.telmevia.androidgrantedapp.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.facebook.FacebookSdk;

public class ActionReciever extends BroadcastReceiver {
    private static final String TAG = "ActionReciever";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive: "+intent.getStringExtra("alertid") );
        if (intent.hasExtra("alertid")) {

            // The extra must hold a decimal integer as a String; a non-numeric value makes
            // Integer.valueOf throw.
            readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")));
        }
    }

    public void readall_webservice(Integer id) {
        WifiManager wifiMgr = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        final String ip_address = Formatter.formatIpAddress(wifiInfo.getIpAddress());

        Services.readnotifications(FacebookSdk.getApplicationContext(), SharedPreferenceHelper.get("UserId"), String.valueOf(id), "", ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Markallreadmodel) {
                    Markallreadmodel markallreadmodel = (Markallreadmodel) response;
                    if (markallreadmodel.getStatus() && markallreadmodel != null) {
                        // getAllAlertRead returns a Boolean, so it is checked for null before
                        // unboxing; a null value takes the else branch and saves "true".
                        if (markallreadmodel.getData().getAllAlertRead() != null
                                && markallreadmodel.getData().getAllAlertRead()) {
                            SharedPreferenceHelper.save("", "false");
                        } else {
                            SharedPreferenceHelper.save("", "true");
                        }
                    }
                }
            }
        });
    }
}
