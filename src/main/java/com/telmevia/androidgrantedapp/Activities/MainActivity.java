/*
 * Runs a five-page tab screen whose ViewPager holds one fragment per tab, with five bottom layouts
 * that switch pages on click and icons that are repainted when a page is selected. onCreate first
 * gathers the Wi-Fi IP, the ANDROID_ID and the installed version name, then acts on the launch
 * intent: a non-empty "refcode" goes to Services.openrefrel, and for a stored UserId an "alertid"
 * is sent to Services.readnotifications. The readnotifications callback stores an unread flag,
 * shows or hides the unread badge and moves to page 3. onNewIntent repeats the alert path for
 * later intents, and every onResume fetches the store listing in the background and may show
 * Appupdatedialoge.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Fragments.Customer_Homefragment;
import com.telmevia.androidgrantedapp.Fragments.Discovergrantedfragment;
import com.telmevia.androidgrantedapp.Fragments.Myvideosfrgment;
import com.telmevia.androidgrantedapp.Fragments.Notificationsfragment;
import com.telmevia.androidgrantedapp.Fragments.Profilefragment;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Appupdatedialoge;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, Updatevideosdetail, Showerror {
    private static final String TAG = "MainActivity";
    /**
     * Created near the end of onCreate and consulted by onClick before every page switch.
     */
    Networkhandling networkhandling;
    @BindView(R.id.viewpagger)
    ViewPager viewpagger;
    @BindView(R.id.homelayout)
    RelativeLayout homelayout;
    @BindView(R.id.unreadicon)
    CardView unreadicon;
    @BindView(R.id.myvideoslayout)
    RelativeLayout myvideoslayout;
    @BindView(R.id.notificationlayout)
    RelativeLayout notificationlayout;
    @BindView(R.id.discovergranted)
    RelativeLayout discovergranted;
    @BindView(R.id.profilelayout)
    RelativeLayout profilelayout;
    String deviceid;
    @BindView(R.id.proimg)
    ImageView proimg;
    @BindView(R.id.homeimg)
    ImageView homeimg;
    @BindView(R.id.notiimg)
    ImageView notiimg;
    @BindView(R.id.myvideoimg)
    ImageView myvideoimg;
    @BindView(R.id.discoverimg)
    ImageView discoverimg;
    Showerror showerror;
    Intent intent;
    String currentVersion;
    /**
     * Filled from the Wi-Fi connection in onCreate before any Services call passes it along.
     */
    String ip = "";
    private AppUpdateManager mAppUpdateManager;
    private static final int RC_APP_UPDATE = 11;
    Appupdatedialoge appupdatedialoge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the framework restores no saved
        // fragment state, so setupViewPager always starts from freshly built fragments.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        showerror = this;
        // Must run before any SharedPreferenceHelper.save or get call below, because they all
        // depend on this initialisation.
        SharedPreferenceHelper.initialize(this);
        intent = getIntent();
        SharedPreferenceHelper.save("viewas", getResources().getString(R.string.customer));

        appupdatedialoge = new Appupdatedialoge(this);
        final WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // formatIpAddress turns the int address from the current Wi-Fi connection into dotted
        // text, which is then sent with both web calls.
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        deviceid = android.provider.Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // If the package lookup fails, currentVersion stays null and that null is what
            // GetVersionCode later compares against.
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // getStringExtra returns null when the extra is absent, so the null check has to come
        // before isEmpty.
        if (null != intent.getStringExtra("refcode")) {

            if (!intent.getStringExtra("refcode").isEmpty()) {
                refrel_webservice(intent.getStringExtra("refcode"), deviceid);
            }

        }
        if (intent.hasExtra("record_session")) {
            SharedPreferenceHelper.save("record_session", intent.getStringExtra("record_session"));
        } else {
            SharedPreferenceHelper.save("record_session", intent.getStringExtra("record_session"));

        }
        // Only a stored, non-empty UserId lets an alert be marked read, since readall_webservice
        // sends that id.
        if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
            if (intent.hasExtra("alertid")) {

                String type = "";
                if (intent.hasExtra("type")) {
                    type = intent.getStringExtra("type");
                }
                // The alert id arrives as a string, so a non-numeric value makes Integer.valueOf
                // throw NumberFormatException here.
                readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")), type);
            }
        }
        this.networkhandling = new Networkhandling(this);
        // The adapter has to be in place before the listener is added and before setCurrentItem(4)
        // below can select a page.
        setupViewPager(viewpagger);
        viewpagger.addOnPageChangeListener(this);
        homelayout.setOnClickListener(this);
        myvideoslayout.setOnClickListener(this);
        notificationlayout.setOnClickListener(this);
        discovergranted.setOnClickListener(this);
        profilelayout.setOnClickListener(this);
        // Only a stored "moveto" equal to "true" in any letter case opens page 4 (Profilefragment)
        // at start; any other value leaves page 0.
        if (!SharedPreferenceHelper.get("moveto").equalsIgnoreCase("")) {
            if (SharedPreferenceHelper.get("moveto").equalsIgnoreCase("true")) {
                viewpagger.setCurrentItem(4);
            }
        }
    }

    /**
     * The order of addFragment calls fixes the page indexes 0 to 4 that onClick, onPageSelected
     * and readall_webservice rely on. Each fragment is given this activity, which implements the
     * callback interfaces it is constructed with.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Customer_Homefragment(this,this,this), "ONE");
        adapter.addFragment(new Myvideosfrgment(this), "TWO");
        adapter.addFragment(new Discovergrantedfragment(this,this), "THREE");
        adapter.addFragment(new Notificationsfragment(this,this,this), "Four");
        adapter.addFragment(new Profilefragment(this,this), "Five");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected page's icon gets its dark drawable and the other four get light ones; for
        // example, position 2 sets discoverimg to ic_appicon and the rest to their light versions.
        // A position outside 0 to 4 leaves every icon unchanged.
        if (position == 0) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_dark));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            discoverimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));
        } else if (position == 1) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_dark));
            discoverimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));
        } else if (position == 2) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            discoverimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_appicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));
        } else if (position == 3) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            discoverimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_dark));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));

        } else if (position == 4) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            discoverimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_dark));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Each bottom layout maps to one fixed page index. When networkhandling reports no
        // network, the page stays put and the no-connection dialog is shown instead.
        switch (v.getId()) {
            case R.id.homelayout:
                if (networkhandling.isNetworkAvailable()) {
                    viewpagger.setCurrentItem(0);
                } else {
                    // This activity is passed both as the context and as the Showerror callback
                    // for the dialog.
                    CheckValidations.geterror(this, getResources().getString(R.string.noconnection), this, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
                break;
            case R.id.myvideoslayout:
                if (networkhandling.isNetworkAvailable()) {
                    viewpagger.setCurrentItem(1);
                } else {
                    CheckValidations.geterror(this, getResources().getString(R.string.noconnection), this, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
                break;
            case R.id.discovergranted:
                if (networkhandling.isNetworkAvailable()) {
                    viewpagger.setCurrentItem(2);
                } else {
                    CheckValidations.geterror(this, getResources().getString(R.string.noconnection), this, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
                break;
            case R.id.notificationlayout:
                if (networkhandling.isNetworkAvailable()) {
                    viewpagger.setCurrentItem(3);
                } else {
                    CheckValidations.geterror(this, getResources().getString(R.string.noconnection), this, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
                break;
            case R.id.profilelayout:
                if (networkhandling.isNetworkAvailable()) {
                    viewpagger.setCurrentItem(4);
                } else {
                    CheckValidations.geterror(this, getResources().getString(R.string.noconnection), this, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
                break;

        }
    }

    /**
     * Serves a fixed list of fragment instances built once in setupViewPager, so getCount never
     * changes once the pager is set up.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept in step with mFragmentTitleList by addFragment, so both lists share one index per
         * page.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            // A position equal to or greater than the number of added fragments throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the label given to addFragment ("ONE" to "Five"), not text taken from the
            // fragment itself.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void updaterequestdetail() {
        // Reads the same flag that readall_webservice writes, and only "true" in any letter case
        // shows the badge.
        if (SharedPreferenceHelper.get("").equalsIgnoreCase("true")) {
            unreadicon.setVisibility(View.VISIBLE);
        } else {
            unreadicon.setVisibility(View.GONE);
        }
    }

    private void refrel_webservice(String refcode, String deviceid) {
        // Sends the referral code together with the device id and the IP; the callback acts only
        // when the response is a LoginModel.
        Services.openrefrel(this, refcode, deviceid, ip, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) response;
                    if (loginModel.getStatus()) {

                    } else {

                    }
                }

            }
        });
    } public void readall_webservice(Integer id,String notitype) {

        // The numeric alert id is turned back into a string for the request, and the stored UserId
        // identifies the user.
        Services.readnotifications(this, SharedPreferenceHelper.get("UserId"),String.valueOf(id),"",ip, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Markallreadmodel) {
                    Markallreadmodel markallreadmodel = (Markallreadmodel) response;
                    if (markallreadmodel.getStatus()) {
                        if (markallreadmodel != null) {
                            // For a "rate_us" alert the store page opens first, and the badge
                            // update and page switch below still run afterwards.
                            if(notitype.equalsIgnoreCase("rate_us"))
                            {
                                app_rating();
                            }
                            // The Boolean is checked for null before it is unboxed, so the flag is
                            // "false" only when getAllAlertRead is non-null and true; a null or
                            // false value stores "true" and the badge shows.
                            if(markallreadmodel.getData().getAllAlertRead()!=null && markallreadmodel.getData().getAllAlertRead()){
                                SharedPreferenceHelper.save("", "false");
                            }else {
                                SharedPreferenceHelper.save("", "true");
                            }
                            if (SharedPreferenceHelper.get("").equalsIgnoreCase("true")){
                                unreadicon.setVisibility(View.VISIBLE);
                            }else {
                                unreadicon.setVisibility(View.GONE);
                            }
                            // Moves the pager to index 3, the Notificationsfragment page.
                            viewpagger.setCurrentItem(3);
                        }
                    }else {

                        // A status of false shows the server's own message, while any response
                        // that is not a Markallreadmodel falls through to the generic network
                        // error below.
                        CheckValidations.geterror(MainActivity.this, markallreadmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }

                }else {
                    CheckValidations.geterror(MainActivity.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }
    @Override
    public void showerror(String title, String message) {

    }private void app_rating() {
        String appPackageName = getApplicationContext().getPackageName();
        try {
            // Tries the market: scheme first, which is handled only when a store app is installed.
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from this activity.
            appStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(appStoreIntent);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the market: URI, the same listing opens as an https
            // address instead.
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(webIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the store or from any other screen starts the
        // version check again.
        new GetVersionCode().execute();
    }

    // Reads the published version from the Play Store listing page
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // null is the "no version found" result, and onPostExecute ignores it.
            String newVersion = null;
            try {
                // The timeout is 30000 ms, so a slow connection can hold the background thread for
                // up to 30 seconds before the exception path returns null.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                Elements element = document.select(".hAyfc .htlgb");
                // Takes the own text of the eighth matching element (index 7). With fewer matches,
                // get throws, and the catch returns null.
                newVersion = element.get(7).ownText();
                return newVersion;
            } catch (Exception e) {
                return newVersion;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // Versions are compared part by part as numbers. For example, installed "1.2" against
            // online "1.3" shows the update dialog, and equal values show nothing.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                if (Appupdatedialoge.isNewer(currentVersion, onlineVersion)) {
                    appupdatedialoge.show_update(onlineVersion);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats onCreate's alert handling for an intent delivered to an instance that is already
        // running. It reads the new intent parameter, while the field intent still holds the
        // launch intent.
        if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
            if (intent.hasExtra("alertid")) {
                String type = "";
                if(intent.hasExtra("type")){
                    type = intent.getStringExtra("type");
                }
                Log.e("TAG", "onCreate: " + type );
                readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")),type);
            }
        }
    }





}
