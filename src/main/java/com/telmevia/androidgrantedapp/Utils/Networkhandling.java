/*
 * Each call asks the system connectivity service, through the context given at construction, for
 * the active network.
 */
package com.telmevia.androidgrantedapp.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class Networkhandling {
    private final Context context;

    public Networkhandling(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when no network is active, so the null check must
        // come before isConnected().
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
