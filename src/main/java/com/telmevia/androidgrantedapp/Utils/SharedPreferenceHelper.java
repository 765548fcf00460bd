/*
 * Stores and reads app settings in the default SharedPreferences through one static preferences
 * object and one reused editor. initialize must run before any other method, because each save,
 * get, remove and clear uses those static fields directly. Every write calls commit, so the value
 * is on disk when the call returns.
 */
package com.telmevia.androidgrantedapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceHelper {

    private static SharedPreferences preferences = null;
    private static SharedPreferences.Editor editor = null;

    public static void initialize(Context context) {
        // Each field is set only once, so later calls with another context keep the first
        // preferences and editor.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = preferences.edit();

        }
    }

    public static void save(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
    public static void save(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Integer and Long are stored as text, so get returns them as strings; a null Integer is saved
     * as "null".
     */
    public static void save(String key, Integer value) {
        save(key,String.valueOf(value));
    }
    public static void save(String key, Long value) {
        save(key,String.valueOf(value));
    }

    public static String get(String key) {
        // A missing key gives "", not null, so callers can compare the result without a null
        // check.
        return preferences.getString(key, "");
    }
    public static Boolean contains(String key) {
        return preferences.contains(key);
    }

    public static void removeKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in the default preferences file, including "pref_lang", which the custom
     * text views read.
     */
    public static void cleardata() {

        editor.clear();
        editor.commit();


    }

    public static void setSPBoolean(String key,boolean status) {

        editor.putBoolean(key, status);
        editor.commit();


    }

    public static boolean getBoolean(String key,boolean defaultValue) {

      return   preferences.getBoolean(key, defaultValue);



    }

}
