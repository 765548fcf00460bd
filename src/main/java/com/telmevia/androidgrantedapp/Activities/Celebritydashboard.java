/*
 * Hosts the celebrity dashboard: a five-page ViewPager driven by a bottom bar of tab views, where
 * tapping a view selects a page and each page change swaps the tab icons between dark and light
 * drawables. onCreate reads launch extras and stored preferences to send a referral call, mark a
 * notification alert as read, store the record_session value and choose a starting page.
 * onNewIntent repeats the alert handling for intents delivered to the running instance. Server
 * results come back through GetResponseCallback and update the unread badge and the current page.
 * Every onResume starts a background task that reads a version string from the store page and
 * shows the update dialog when it is newer.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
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

import com.telmevia.androidgrantedapp.Fragments.Addtimeline_fragment;
import com.telmevia.androidgrantedapp.Fragments.Celebrityhome_fragment;
import com.telmevia.androidgrantedapp.Fragments.Myvideosfrgment;
import com.telmevia.androidgrantedapp.Fragments.Notificationsfragment;
import com.telmevia.androidgrantedapp.Fragments.Profilefragment;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Appupdatedialoge;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Celebritydashboard extends AppCompatActivity implements ViewPager.OnPageChangeListener, Updatetabs, View.OnClickListener, Updatevideosdetail, Showerror {
    @BindView(R.id.viewpagger)
    ViewPager viewpagger;
    @BindView(R.id.homelayout)
    RelativeLayout homelayout;
    @BindView(R.id.myvideoslayout)
    RelativeLayout myvideoslayout;
    @BindView(R.id.notificationlayout)
    RelativeLayout notificationlayout;
    @BindView(R.id.unreadicon)
    CardView unreadicon;
    @BindView(R.id.profilelayout)
    RelativeLayout profilelayout;
    @BindView(R.id.proimg)
    ImageView proimg;
    @BindView(R.id.addtimelineimg)
    ImageView addtimelineimg;
    @BindView(R.id.homeimg)
    ImageView homeimg;
    @BindView(R.id.notiimg)
    ImageView notiimg;
    @BindView(R.id.myvideoimg)
    ImageView myvideoimg;
    Appupdatedialoge appupdatedialoge;
    Showerror showerror;
    /**
     * Wi-Fi IP as dotted text, set in onCreate before either service call is made and passed to
     * both openrefrel and readnotifications.
     */
    String ip = "";
    String deviceid;
    /**
     * Installed versionName that GetVersionCode compares the store version against; it stays empty
     * if the package lookup fails.
     */
    String currentVersion = "";
    String record_session = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_celebritydashboard);
        ButterKnife.bind(this);
        // The helper must be initialized before any get or save below, including the viewas save
        // two lines down.
        SharedPreferenceHelper.initialize(this);
        appupdatedialoge = new Appupdatedialoge(this);
        SharedPreferenceHelper.save("viewas", getString(R.string.celebrity));
        // Points at this activity so the error dialogs raised through CheckValidations report back
        // to showerror below.
        showerror = this;

        Intent intent = getIntent();

        try {
            currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only the Wi-Fi connection info is read; the integer address is formatted as dotted text
        // for the service calls.
        ip = Formatter.formatIpAddress(((WifiManager) this.getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress());


        // The referral call runs only for a non-null, non-empty refcode extra, and the ANDROID_ID
        // is fetched only for this call.
        if (intent.getStringExtra("refcode") != null && !intent.getStringExtra("refcode").isEmpty()) {
            deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            refrel_webservice(intent.getStringExtra("refcode"), deviceid);
        }
        // Alert handling needs both a stored UserId and an alertid extra; type defaults to empty
        // when the intent has no type extra, so readall_webservice can call equalsIgnoreCase on
        // it.
        if (!SharedPreferenceHelper.get("UserId").isEmpty() && intent.hasExtra("alertid")) {
            String type="";
            if(intent.hasExtra("type")){
                type= intent.getStringExtra("type");
            }
            // The alertid extra is parsed as text, so a missing or non-numeric value throws
            // NumberFormatException here.
            int alertid = Integer.valueOf(intent.getStringExtra("alertid"));
            readall_webservice(alertid,type);
        }
        // The stored record_session is overwritten on every create, with empty when the extra is
        // absent, so a value from an earlier launch does not carry over.
        if (intent.hasExtra("record_session")) {
            SharedPreferenceHelper.save("record_session", intent.getStringExtra("record_session"));
        } else {
            SharedPreferenceHelper.save("record_session", "");
        }
        // The adapter has to be set before the setCurrentItem calls below, or there would be no
        // pages to select.
        setupViewPager(viewpagger);

        // Listeners are attached before the setCurrentItem calls below, so those jumps also run
        // onPageSelected and repaint the tab icons.
        viewpagger.addOnPageChangeListener(this);
        homelayout.setOnClickListener(this);
        myvideoslayout.setOnClickListener(this);
        notificationlayout.setOnClickListener(this);
        profilelayout.setOnClickListener(this);
        addtimelineimg.setOnClickListener(this);
        // A stored moveto of "true", in any case, opens page 4, the Profilefragment; the stored
        // value is not cleared here.
        if (!SharedPreferenceHelper.get("moveto").equalsIgnoreCase("") && SharedPreferenceHelper.get("moveto").equalsIgnoreCase("true")) {
            viewpagger.setCurrentItem(4);
        }


        // Reads the same stored flag that readall_webservice writes; "true" shows the unread badge
        // and any other value hides it.
        if (SharedPreferenceHelper.get("").equalsIgnoreCase("true")) {
            unreadicon.setVisibility(View.VISIBLE);
        } else {
            unreadicon.setVisibility(View.GONE);
        }
        // The redirect flag is reset to "no" so it fires only once, and then page 3, the
        // Notificationsfragment, opens. Because this runs after the moveto check, it wins when
        // both apply.
        if (SharedPreferenceHelper.get("redirectto_noti").equalsIgnoreCase("yes")) {
            SharedPreferenceHelper.save("redirectto_noti", "no");
            SharedPreferenceHelper.save("changeview_to_cele", "no");
            viewpagger.setCurrentItem(3);
        }
    }


    /**
     * The order of addFragment calls fixes the indices used by onClick, onPageSelected, updatetabs
     * and the redirects: 0 home, 1 my videos, 2 add timeline, 3 notifications, 4 profile. Each
     * fragment gets this activity in its constructor.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Celebrityhome_fragment(this, this, this), "ONE");
        adapter.addFragment(new Myvideosfrgment(this), "TWO");
        adapter.addFragment(new Addtimeline_fragment(this), "Three");
        adapter.addFragment(new Notificationsfragment(this, this, this), "Four");
        adapter.addFragment(new Profilefragment(this, this), "Five");
        viewPager.setAdapter(adapter);
    }

    /**
     * This method will be invoked when a new page becomes selected.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        // Only the selected page's icon gets its dark drawable and the other four are set light;
        // for example, position 2 puts ic_appicon on addtimelineimg. A position outside 0 to 4
        // leaves every icon unchanged.
        if (position == 0) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_dark));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            addtimelineimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));
        } else if (position == 1) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_dark));
            addtimelineimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));
        } else if (position == 2) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            addtimelineimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_appicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));
        } else if (position == 3) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            addtimelineimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_dark));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_light));
        } else if (position == 4) {
            homeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_light));
            myvideoimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_vdo_light));
            addtimelineimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lightappicon));
            notiimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_notificaatin_light));
            proimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_dark));
        }

    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Maps each bottom-bar view to its page index from setupViewPager, and ids not listed do
        // nothing. A resulting page change reaches onPageSelected, which repaints the icons.
        switch (v.getId()) {
            case R.id.homelayout:
                viewpagger.setCurrentItem(0);
                break;
            case R.id.myvideoslayout:
                viewpagger.setCurrentItem(1);
                break;
            case R.id.addtimelineimg:
                viewpagger.setCurrentItem(2);
                break;
            case R.id.notificationlayout:
                viewpagger.setCurrentItem(3);
                break;
            case R.id.profilelayout:
                viewpagger.setCurrentItem(4);
                break;
        }
    }

    /**
     * Refreshes the unread notification indicator
     */
    @Override
    public void updaterequestdetail() {
        // Reads the flag last stored by readall_webservice, so the badge matches the most recent
        // server result.
        if (SharedPreferenceHelper.get("").equalsIgnoreCase("true")) {
            unreadicon.setVisibility(View.VISIBLE);
        } else {
            unreadicon.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatetabs() {
        //This method is used for redirect to my videos tabs
        viewpagger.setCurrentItem(1);
    }

    /**
     * Holds fragments and titles in two parallel lists filled only by addFragment, so index i in
     * one matches index i in the other. Positions past the added count throw
     * IndexOutOfBoundsException.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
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
            return mFragmentTitleList.get(position);
        }
    }


    private void refrel_webservice(String refcode, String deviceid) {
        // Sends the referral code and device id together with the ip captured in onCreate, which
        // is already set by the time onCreate reaches this call.
        Services.openrefrel(this, refcode, deviceid, ip, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) response;
                    if (loginModel.getStatus()) {


                    }
                }
            }
        });
    }

    /**
     * Marks the alert as read, refreshes the unread indicator and opens the notifications tab.
     */

    public void readall_webservice(Integer alertid, final String type) {
        // Sends the stored UserId, the alert id as text, an empty fourth argument and ip. When a
        // Markallreadmodel arrives with a true status, the handler may open the rating page,
        // stores the unread flag, refreshes the badge and opens page 3.
        Services.readnotifications(this, SharedPreferenceHelper.get("UserId"), String.valueOf(alertid), "", ip, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Markallreadmodel) {
                    Markallreadmodel markallreadmodel = (Markallreadmodel) response;
                    if (markallreadmodel.getStatus()) {
                        if (markallreadmodel != null) {
                            // A rate_us alert also opens the store rating page before the badge
                            // and page updates below.
                            if(type.equalsIgnoreCase("rate_us")){
                              app_rating();
                            }
                            // The stored flag is the inverse of getAllAlertRead, and a null counts
                            // as not all read, so the flag becomes "true" and the badge shows.
                            if (markallreadmodel.getData().getAllAlertRead() != null && markallreadmodel.getData().getAllAlertRead()) {
                                SharedPreferenceHelper.save("", "false");
                            } else {
                                SharedPreferenceHelper.save("", "true");
                            }
                            if (SharedPreferenceHelper.get("").equalsIgnoreCase("true")) {
                                unreadicon.setVisibility(View.VISIBLE);
                            } else {
                                unreadicon.setVisibility(View.GONE);
                            }
                            viewpagger.setCurrentItem(3);
                        }
                    } else {
                        // A false status shows the server message under the fail title. Any
                        // response that is not a Markallreadmodel is reported as a network error
                        // instead.
                        CheckValidations.geterror(Celebritydashboard.this, markallreadmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }

                } else {
                    CheckValidations.geterror(Celebritydashboard.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });

    }
    private void app_rating() {

        // Tries the market: scheme first and falls back to the web store page when no app handles
        // it. FLAG_ACTIVITY_NEW_TASK is needed because both intents start from the application
        // context rather than from the activity.
        String packagename= getApplicationContext().getPackageName();
        try {
            Intent rateintent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packagename));
            rateintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            getApplicationContext().startActivity(rateintent);

        } catch (ActivityNotFoundException e) {


            Intent rateintent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packagename));
            rateintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(rateintent);
        }
    }
    /**
     * App update check
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // Runs off the main thread and fetches this package's store page with a 30000 ms (30
            // s) timeout and a desktop browser user agent. It returns the own text of the element
            // at the fixed index among those matching the CSS selector.
            String newVersion = null;
            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                Elements element = document.select(".hAyfc .htlgb");
                int versionindex = 7;
                newVersion = element.get(versionindex).ownText();
            } catch (Exception e) {
                return null;
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The update dialog shows only for a non-empty store version that is greater than the
            // installed one, compared part by part. For example, installed "1.2" and store "1.3"
            // shows it, and equal versions do not.
            if (s != null && !s.isEmpty() && Appupdatedialoge.isNewer(currentVersion, s)) {
                appupdatedialoge.show_update(s);
            }

        }
    }

    /**
     * Notification received while activity is in background or in onstop state
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same alert handling as onCreate, for an intent delivered to the existing instance;
        // getIntent() is not replaced here, so it still returns the intent onCreate saw.
        if (!SharedPreferenceHelper.get("UserId").isEmpty() && intent.hasExtra("alertid")) {
            String type="";
            if(intent.hasExtra("type")){
                type= intent.getStringExtra("type");
            }
            int alertid = Integer.valueOf(intent.getStringExtra("alertid"));
            readall_webservice(alertid,type);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is created on every resume because an AsyncTask instance can execute only
        // once, so each return to the screen checks the store version again.
        new GetVersionCode().execute();
    }

    /**
     * It will call when user clicked on show error dialog
     *
     * @param errormessage
     * @param from
     */
    @Override
    public void showerror(String errormessage, String from) {

    }
}
