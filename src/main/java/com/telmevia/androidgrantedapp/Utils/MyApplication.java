package com.telmevia.androidgrantedapp.Utils;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.telmevia.androidgrantedapp.R;

/**
 * Keeps the application context for code that has none of its own, opens the preferences, and
 * starts the Facebook SDK and Firebase with the ids from res/values/settings.xml.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // ActionReciever reads the preferences without opening them itself.
        SharedPreferenceHelper.initialize(this);

        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);

        // FirebaseApp keeps its apps for the life of the process, so it is set up only once.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .setProjectId(getString(R.string.project_id))
                    .build();
            FirebaseApp.initializeApp(this, options);
        }
    }

    public static Context getAppContext() {
        return context;
    }
}
