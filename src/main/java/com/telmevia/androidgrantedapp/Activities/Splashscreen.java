/*
 * Shows a fullscreen splash screen, applies the saved language, and then decides which screen to
 * open. Each time the activity resumes, a background task reads the version shown on the store
 * listing. If that version is newer than the installed one, an update dialog is shown; otherwise
 * accessapp waits two seconds and routes by stored login state, notification extras and any deep
 * link, then finishes. onPause cancels the task and drops the pending delayed routing, so leaving
 * early stops navigation and the next resume starts the check over.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Appupdatedialoge;

import java.util.Locale;

import org.jsoup.Jsoup;

public class Splashscreen extends AppCompatActivity {
    private static final String TAG = "Splashscreen";
    /**
     * Created in onCreate and used only when the version check finds a newer listing.
     */
    Appupdatedialoge appupdatedialoge;
    /**
     * Stays empty if the package lookup in onCreate fails, and is then passed as is to the version
     * comparison.
     */
    String currentVersion = "";
    /**
     * Replaced with a new task on every resume, because an AsyncTask instance can be executed only
     * once.
     */
    private GetVersionCode versionTask;
    /**
     * Built while the activity is constructed, so it posts to the main thread's looper, where the
     * delayed routing then runs; onPause clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splashscreen);
        // The helper is initialized before the first read below, and every later preference read
        // in this class relies on it.
        SharedPreferenceHelper.initialize(Splashscreen.this);
        // English is stored as the default when no language is saved, so the following setLocale
        // call gets a code.
        if (SharedPreferenceHelper.get("pref_lang").isEmpty()) {
            SharedPreferenceHelper.save("pref_lang", "en");
        }
        setLocale(SharedPreferenceHelper.get("pref_lang"));

        appupdatedialoge = new Appupdatedialoge(Splashscreen.this);
        try {
            // The installed versionName; on failure the stack trace is printed and the field keeps
            // its empty value.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a fresh check, and routing follows only from its result in
        // onPostExecute.
        versionTask = new Splashscreen.GetVersionCode();
        versionTask.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling with interruption stops the fetch where possible, and a cancelled AsyncTask
        // does not call onPostExecute, so no dialog or routing starts after a pause.
        if (versionTask != null) {
            versionTask.cancel(true);
        }
        // Passing null removes every pending callback on this handler, including the two-second
        // routing posted by accessapp.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only when the stored usertype is celebrity and viewas is customer, switches viewas to
     * celebrity and sets changeview_to_cele to yes and redirectto_noti to no; any other
     * combination leaves the preferences unchanged.
     */
    public void checkview() {
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.celebrity))
                && SharedPreferenceHelper.get("viewas").equalsIgnoreCase(getResources().getString(R.string.customer))) {
            SharedPreferenceHelper.save("changeview_to_cele", "yes");
            SharedPreferenceHelper.save("redirectto_noti", "no");
            SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
        }
    }

    public void accessapp() {
        // The 2000 ms delay keeps the splash visible before routing. Every branch of the Runnable
        // finishes this activity, and each one starts another screen except an external link whose
        // scheme is not http or https.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Routing splits first on whether a non-empty email is stored; the outer else
                // handles the case without one.
                if (SharedPreferenceHelper.get("email") != null && !SharedPreferenceHelper.get("email").isEmpty()) {
                    // When the launching intent carries a type extra, its value picks the target,
                    // compared ignoring case, and checkview runs first so the stored view is
                    // updated before the choice.
                    if (getIntent().hasExtra("type")) {
                        checkview();
                        Intent startintent;
                        // A logout type opens Welcome and forwards the type as notitype.
                        if (getIntent().getExtras().getString("type").equalsIgnoreCase("logout")) {
                            startintent = new Intent(getApplicationContext(), Welcome.class);
                            startintent.putExtra("notitype", getIntent().getExtras().getString("type"));
                            startActivity(startintent);
                            finish();
                        } else if (getIntent().getExtras().getString("type").equalsIgnoreCase("request_cancelled")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("request_rejected")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("auto_decline_request")) {
                            // The cancelled, pending and complete groups all open MyVideodetail
                            // with the id, alert id, push flag and type. They differ only in the
                            // status string passed.
                            startintent = new Intent(getApplicationContext(), MyVideodetail.class);
                            startintent.putExtra("bookingid", getIntent().getExtras().getString("id"));
                            startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                            startintent.putExtra("status", getResources().getString(R.string.cancelled));
                            startintent.putExtra("push", true);
                            startintent.putExtra("notitype", getIntent().getExtras().getString("type"));
                            startActivity(startintent);
                            finish();
                        } else if (getIntent().getExtras().getString("type").equalsIgnoreCase("send_request")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("booking_request")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("new_video_request")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("pending_request")) {
                            startintent = new Intent(getApplicationContext(), MyVideodetail.class);
                            startintent.putExtra("bookingid", getIntent().getExtras().getString("id"));
                            startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                            startintent.putExtra("status", getResources().getString(R.string.pending));
                            startintent.putExtra("push", true);
                            startintent.putExtra("notitype", getIntent().getExtras().getString("type"));
                            startActivity(startintent);
                            finish();
                        } else if (getIntent().getExtras().getString("type").equalsIgnoreCase("request_accepted")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("video_received")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("make_video_public")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("make_video_private")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("video_reaction_message")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("video_like")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("video_send")) {
                            startintent = new Intent(getApplicationContext(), MyVideodetail.class);
                            startintent.putExtra("bookingid", getIntent().getExtras().getString("id"));
                            startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                            startintent.putExtra("status", getResources().getString(R.string.complete));
                            startintent.putExtra("push", true);
                            startintent.putExtra("notitype", getIntent().getExtras().getString("type"));
                            startActivity(startintent);
                            finish();
                        } else if (getIntent().getExtras().getString("type").equalsIgnoreCase("complete_profile")
                                || getIntent().getExtras().getString("type").equalsIgnoreCase("upload_pic")) {
                            // Any non-empty usertype other than customer goes to
                            // Edittimelinevideos; customer or an empty usertype goes to
                            // Personainformation. The same test picks Celebritydashboard over
                            // MainActivity in the branches below.
                            if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))
                                    && !SharedPreferenceHelper.get("usertype").isEmpty()) {
                                startintent = new Intent(getApplicationContext(), Edittimelinevideos.class);
                                startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                                startintent.putExtra("push", true);
                                startActivity(startintent);
                                finish();
                            } else {
                                startintent = new Intent(getApplicationContext(), Personainformation.class);
                                startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                                startintent.putExtra("push", true);
                                startActivity(startintent);
                                finish();
                            }
                        } else if (getIntent().getExtras().getString("type").equalsIgnoreCase("rate_us")) {
                            if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))
                                    && !SharedPreferenceHelper.get("usertype").isEmpty()) {
                                startintent = new Intent(getApplicationContext(), Celebritydashboard.class);
                            } else {
                                startintent = new Intent(getApplicationContext(), MainActivity.class);
                            }
                            startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                            // Only rate_us forwards the type extra to the opened screen. Welcome
                            // and unmatched types open the same screens without it.
                            startintent.putExtra("type", getIntent().getExtras().getString("type"));
                            startintent.putExtra("push", true);
                            startintent.putExtra("record_session", "1");
                            startActivity(startintent);
                            finish();
                        } else if (getIntent().getExtras().getString("type").equalsIgnoreCase("welcome")) {
                            if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))
                                    && !SharedPreferenceHelper.get("usertype").isEmpty()) {
                                startintent = new Intent(getApplicationContext(), Celebritydashboard.class);
                                startintent.putExtra("push", true);
                                startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                                startintent.putExtra("record_session", "1");
                                startActivity(startintent);
                                finish();
                            } else {
                                startintent = new Intent(getApplicationContext(), MainActivity.class);
                                startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                                startintent.putExtra("push", true);
                                startintent.putExtra("record_session", "1");
                                startActivity(startintent);
                                finish();
                            }
                        } else {
                            // Any type not matched above lands here and is handled exactly like
                            // welcome.
                            if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))
                                    && !SharedPreferenceHelper.get("usertype").isEmpty()) {
                                startintent = new Intent(getApplicationContext(), Celebritydashboard.class);
                                startintent.putExtra("push", true);
                                startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                                startintent.putExtra("record_session", "1");
                                startActivity(startintent);
                                finish();
                            } else {
                                startintent = new Intent(getApplicationContext(), MainActivity.class);
                                startintent.putExtra("alertid", getIntent().getExtras().getString("alert_id"));
                                startintent.putExtra("push", true);
                                startintent.putExtra("record_session", "1");
                                startActivity(startintent);
                                finish();
                            }
                        }
                    } else {
                        // Without a type extra, the stored usertype decides: customer or empty
                        // gets deep-link handling, and any other value goes to a screen chosen by
                        // viewas.
                        String referral_code = "";
                        Log.e(TAG, "run: " + SharedPreferenceHelper.get("usertype"));
                        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) ||
                                SharedPreferenceHelper.get("usertype").equalsIgnoreCase("")) {
                            Intent intent;
                            if (getIntent().getData() != null && !getIntent().getData().toString().isEmpty()) {
                                String deep_link = getIntent().getData().toString();
                                // Links containing share or ref anywhere are sorted by linkParam.
                                // For a link ending in ?share=42, param is share and shareId gives
                                // 42, so CelebrityDetail opens. A share link whose id does not
                                // parse falls to the last branch, MainActivity with an empty
                                // refcode.
                                if (deep_link.contains("share") || deep_link.contains("ref")) {
                                    String param = linkParam(deep_link);
                                    if (param.equalsIgnoreCase("Share") && shareId(deep_link) != null) {
                                        int id = shareId(deep_link);
                                        intent = new Intent(Splashscreen.this, CelebrityDetail.class);
                                        intent.putExtra("celeid", id);
                                        intent.putExtra("fromdeeplink", "deeplink");
                                        startActivity(intent);
                                        finish();
                                    } else if (param.equalsIgnoreCase("ref")) {
                                        // The referral code is everything after the first '=' in
                                        // the link; for a link ending in ?ref=AB12 it is AB12.
                                        String dataString = deep_link.substring(deep_link.indexOf("=") + 1, deep_link.length());
                                        Log.e("TAG", "run: ");
                                        intent = new Intent(Splashscreen.this, MainActivity.class);
                                        intent.putExtra("refcode", dataString);
                                        intent.putExtra("record_session", "1");
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        intent = new Intent(Splashscreen.this, MainActivity.class);
                                        intent.putExtra("refcode", "");
                                        intent.putExtra("record_session", "1");
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (deep_link.contains("terms-conditions") || deep_link.contains("terms-condtions")) {
                                    intent = new Intent(Splashscreen.this, Termsansconditions.class);
                                    intent.putExtra("from", "splash");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // The activity finishes whether or not a browser was started.
                                    openExternalLink(deep_link);
                                    finish();
                                }
                            } else {
                                // Without a link, customers and users with an empty usertype open
                                // MainActivity with an empty refcode and record_session set to 1.
                                intent = new Intent(Splashscreen.this, MainActivity.class);
                                intent.putExtra("refcode", "");
                                intent.putExtra("record_session", "1");
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // For other usertypes, the referral code is taken after the first '='
                            // of any link without checking the parameter name; with no link it
                            // stays empty.
                            if (getIntent().getData() != null && !getIntent().getData().toString().isEmpty()) {
                                String deeplink = getIntent().getData().toString();
                                referral_code = deeplink.substring(deeplink.indexOf("=") + 1, deeplink.length());
                            }
                            // If viewas is celebrity, the celebrity dashboard opens; any other
                            // value opens MainActivity. Both receive the referral code and
                            // record_session.
                            if (SharedPreferenceHelper.get("viewas").equalsIgnoreCase(getResources().getString(R.string.celebrity))) {
                                Intent intent = new Intent(Splashscreen.this, Celebritydashboard.class);
                                intent.putExtra("refcode", referral_code);
                                intent.putExtra("record_session", "1");
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(Splashscreen.this, MainActivity.class);
                                intent.putExtra("refcode", referral_code);
                                intent.putExtra("record_session", "1");
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                } else {
                    String referral_code = "";
                    Intent intent;
                    if (getIntent().getData() != null && !getIntent().getData().toString().isEmpty()) {
                        String deep_link = getIntent().getData().toString();
                        Log.e("TAG", "run1: " + deep_link);
                        Log.e("TAG", "run1: " + deep_link.contains("terms-conditions"));
                        // Without a stored email, reset_password links are accepted too. As above,
                        // linkParam decides, and a link that contains one of these words but has
                        // another parameter name still gets the terms check before
                        // openExternalLink.
                        if (deep_link.contains("share") || deep_link.contains("ref") || deep_link.contains("reset_password")) {
                            String param = linkParam(deep_link);
                            if (param.equalsIgnoreCase("reset_password")) {
                                // The token is everything after the first '='; a link ending in
                                // ?reset_password=abc gives abc, which is handed to Welcome.
                                String token = deep_link.substring(deep_link.indexOf("=") + 1, deep_link.length());
                                intent = new Intent(Splashscreen.this, Welcome.class);
                                intent.putExtra("token", token);
                                startActivity(intent);
                                finish();
                            } else if (param.equalsIgnoreCase("share") && shareId(deep_link) != null) {
                                int id = shareId(deep_link);
                                intent = new Intent(Splashscreen.this, CelebrityDetail.class);
                                intent.putExtra("celeid", id);
                                intent.putExtra("fromdeeplink", "deeplink");
                                startActivity(intent);
                                finish();
                            } else if (param.equalsIgnoreCase("ref")) {
                                if (getIntent().getData() != null && !getIntent().getData().toString().isEmpty()) {
                                    String deeplink = getIntent().getData().toString();
                                    referral_code = deeplink.substring(deeplink.indexOf("=") + 1, deeplink.length());
                                }
                                // Referral links opened without a stored email go to Welcome
                                // rather than MainActivity.
                                intent = new Intent(Splashscreen.this, Welcome.class);
                                intent.putExtra("refcode", referral_code);
                                startActivity(intent);
                                finish();
                            } else if (deep_link.contains("terms-conditions") || deep_link.contains("terms-condtions")) {
                                intent = new Intent(Splashscreen.this, Termsansconditions.class);
                                intent.putExtra("from", "splash");
                                startActivity(intent);
                                finish();
                            } else {
                                openExternalLink(deep_link);
                                finish();
                            }
                        } else {
                            // Links containing none of the three words can only reach the terms
                            // screen or openExternalLink.
                            if (deep_link.contains("terms-conditions") || deep_link.contains("terms-condtions")) {
                                intent = new Intent(Splashscreen.this, Termsansconditions.class);
                                intent.putExtra("from", "splash");
                                startActivity(intent);
                                finish();
                            } else {
                                openExternalLink(deep_link);
                                finish();
                            }
                        }
                    } else {
                        Log.e("TAG", "run:1 ");
                        String refcode = "";
                        if (getIntent().getData() != null && !getIntent().getData().toString().isEmpty()) {
                            String deeplink = getIntent().getData().toString();
                            refcode = deeplink.substring(deeplink.indexOf("=") + 1, deeplink.length());
                        }
                        // With no link, Welcome opens with an empty refcode.
                        intent = new Intent(Splashscreen.this, Welcome.class);
                        intent.putExtra("refcode", refcode);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 2000);
    }

    /**
     * Builds a Locale from the language code, makes it the default, and writes it into this
     * activity's resource configuration so strings resolved afterwards use that language.
     */
    public void setLocale(String code) {
        final String languageCode = code;
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources rRes = getResources();
        DisplayMetrics dm = rRes.getDisplayMetrics();
        Configuration config = rRes.getConfiguration();
        config.locale = locale;
        rRes.updateConfiguration(config, dm);
        // Layout direction follows the locale so right-to-left languages mirror the layout, and
        // the configuration is pushed again so this change is applied too.
        config.setLayoutDirection(config.locale);
        config.setLocale(config.locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        Log.e(TAG, "setLocale: " + Locale.getDefault().getLanguage());
    }

    /**
     * Opens only http and https links, as a browsable VIEW intent. Any other scheme, or a link
     * with no scheme (getScheme gives null), does nothing here.
     */
    private void openExternalLink(String link) {
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Intent openlink = new Intent(Intent.ACTION_VIEW, uri);
            openlink.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(openlink);
        }
    }

    /**
     * Returns the text between the last '?' and the next '=' after it; page?share=42 gives share.
     * With no '?', start is 0 and the scan begins at the start of the link. With no '=' after
     * start, it returns the empty string, which matches none of the names callers test.
     */
    private static String linkParam(String link) {
        int start = link.lastIndexOf("?") + 1;
        int end = link.indexOf("=", start);
        return end < 0 ? "" : link.substring(start, end);
    }

    /**
     * Parses the trimmed value after the first '=', cut at any '&', as an integer; ?share=42&x=1
     * gives 42. A value that is not a whole number gives null, which callers treat as no share id.
     * With no '=', indexOf gives -1, so the whole link is parsed and normally yields null.
     */
    private static Integer shareId(String link) {
        String value = link.substring(link.indexOf("=") + 1);
        int end = value.indexOf('&');
        if (end >= 0) {
            value = value.substring(0, end);
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Fetches the listing page on a background thread and returns the text of one matched element
     * as the online version, or null on any failure. onPostExecute then runs on the main thread
     * and chooses between the update dialog and routing.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            // The listing address can be overridden with the store.listing.url system property;
            // the package name is appended to it, and the request uses a 30-second timeout.
            try {
                // Scrapes the current version shown on the Play Store listing
                return Jsoup.connect(System.getProperty("store.listing.url", "https://play.google.com/store/apps/details?id=") + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7)
                        .ownText();
            } catch (Exception e) {
                // Any exception, including no element at the chosen position, yields null, which
                // leads straight to routing without the dialog.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // A null or empty result skips the comparison and routes as if no update exists.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Both version names are compared part by part as numbers. For example, installed "1.2" against
                // listed "1.3" shows the update dialog.
                if (Appupdatedialoge.isNewer(currentVersion, onlineVersion)) {
                    //show dialog
                    appupdatedialoge.show_update(onlineVersion);
                } else {
                    // Routing proceeds only when the listing is not newer; accessapp is not called
                    // on the dialog branch.
                    Log.e(TAG, "onPostExecute1: " + onlineVersion);
                    accessapp();
                }
            } else {
                Log.e(TAG, "onPostExecute:2 " + onlineVersion);
                accessapp();
            }
        }
    }
}
