/*
 * Lets a signed-in user edit their profile: price, title, description, categories, a strip of best
 * videos, a looping profile video or image, and up to eight social account names. onCreate binds
 * the views and calls getcelebritydetail_webservice. Its response fills the form and then calls
 * getprice_webservice, so the stored price id can be matched to a wheel position. Edits from the
 * category screen, the recorder screen and the photo pickers come back through onActivityResult
 * and are kept in "on"/"off" flag strings, JSON id arrays and plain fields. The save button
 * validates the form and sends all of that state in one request, and the result dialog's callback
 * decides where to go next.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.MyOptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Adapters.Bestvideosadapter;
import com.telmevia.androidgrantedapp.Adapters.Editbestvideosadapter;
import com.telmevia.androidgrantedapp.Adapters.Editcategories_adapter;
import com.telmevia.androidgrantedapp.Models.EdittimelineModel;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelineModel;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelinebstvideos;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelinecategorieslist;
import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.Models.Price_Model;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.CustomWheelView;
import com.telmevia.androidgrantedapp.Utils.Mycustompicker;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Permissions_msgdialog;
import com.telmevia.androidgrantedapp.interfaces.Choosecategories;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Getcountry;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;
import com.telmevia.androidgrantedapp.views.FontCache;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * The activity is its own listener for clicks, description text changes, player analytics and
 * several app callbacks. The adapters, the permission dialog and the error helper are handed this
 * instance, so their events arrive in the override methods further down.
 */
public class Edittimelinevideos extends AppCompatActivity implements Getcountry, Showerror, Updatenotifications, Videorecordingcall, View.OnClickListener, TextWatcher, Choosecategories, AnalyticsListener {

    private static final String TAG = "Edittimelinevideos";
    String symbol = "$";
    /**
     * Holds the selected price id as a string, not the display text. It is empty until the details
     * response or a price picker sets it, and caheckvalidation rejects the save while it is still
     * empty.
     */
    String celecost = "";
    Intent intent;
    @BindView(R.id.reqprice)
    TextView reqprice;
    @BindView(R.id.celeimg)
    ImageView celeimg;
    @BindView(R.id.celename)
    TextView celename;
    @BindView(R.id.celetitle)
    EditText celetitle;
    @BindView(R.id.tellusmorm)
    EditText tellusmorm;
    @BindView(R.id.cractercount)
    TextView cractercount;

    @BindView(R.id.profilepic)
    ImageView profilepic;
    @BindView(R.id.savebtn)
    RelativeLayout savebtn;
    /**
     * Set to this activity in onCreate and passed to every CheckValidations.geterror call, so
     * closing a result dialog reaches showerror below with the tag that was given.
     */
    Showerror showerror;
    @BindView(R.id.addmore)
    CardView addmore;
    @BindView(R.id.pricelayout)
    RelativeLayout pricelayout;
    @BindView(R.id.socialmedia_layout)
    RelativeLayout socialmedia_layout;
    @BindView(R.id.error_pricemessage)
    TextView error_pricemessage;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.tellusmorelayout)
    RelativeLayout tellusmorelayout;
    @BindView(R.id.error_titlemessage)
    TextView error_titlemessage;
    @BindView(R.id.error_tellusmoremessage)
    TextView error_tellusmoremessage;

    Permissions_msgdialog permissions_msgdialog;
    /**
     * These two latches keep each permission explanation dialog from opening more than once per
     * denial round; updatenotifications sets both back to false.
     */
    boolean permissiondialoge = false;
    boolean settings_permissiondialoge = false;

    @BindView(R.id.categoriesrecyclerview)
    RecyclerView categoriesrecyclerview;
    @BindView(R.id.bestvideosrecyclerview)
    RecyclerView bestvideosrecyclerview;
    Editcategories_adapter editcategories_adapter;
    /**
     * This list object is handed to Editcategories_adapter, so the code changes it in place and
     * then calls notifyDataSetChanged rather than replacing it.
     */
    ArrayList<GetCelebritydetails_edittimelinecategorieslist> categorieslist = new ArrayList<>();
    Bestvideosadapter bestvideosadapter;
    /**
     * This list object is shared with Editbestvideosadapter in the same way, so entries are
     * appended in place before the adapter is notified.
     */
    ArrayList<GetCelebritydetails_edittimelinebstvideos> bestvideos = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.addlayout)
    LinearLayout addlayout;
    Editbestvideosadapter editbestvideosadapter;
    /**
     * Request code for the category picker. onActivityResult compares against this field, so the
     * launch sites and the result handler must use the same value.
     */
    int choosecatcode = 10;
    /**
     * provideoupdate and provideoid go to the server on save. provideoupdate turns "on" once a new
     * profile video id comes back from the recorder, and both are reset after a successful save.
     */
    String provideoupdate = "off";
    String provideoid = "";
    /**
     * Holds "profilepic" or "uploadvideo" and is set just before each permission check.
     * onRequestPermissionsResult reads it to decide whether to open the photo chooser once access
     * is granted.
     */
    String videoaction = "";
    /**
     * Before the price list arrives this holds the stored price id parsed as a number.
     * getprice_webservice then replaces it with that id's position in the price list, which is the
     * index the wheel pickers preselect.
     */
    int sel_price = 0;

    private Uri currentUri = null;

    /**
     * These flags are sent as-is with the save request and turn "on" when the matching part of the
     * form is edited. They are not reset after a successful save.
     */
    String category_update = "off";
    String profile_img_update = "off";
    String videos_update = "off";
    String from = "";
    /**
     * Path of the newly chosen profile photo. mPhotoFile is the File built from the same path, and
     * that File is what goes into the save request.
     */
    String final_image_path = "";
    /**
     * The device's Wi-Fi address in dotted form, built once in onCreate and sent with both the
     * save request and the read-notification request.
     */
    String ip = "";
    /**
     * Both limits come from the details response and are passed unchanged to the recorder screen
     * as extras. The minimum defaults to "0" until the response arrives.
     */
    String video_time_limit = "";
    String video_time_limit_min = "0";
    File mPhotoFile = null;
    /**
     * currentprofile_vid is the profile video URL. onResume rebuilds the player from it whenever
     * it is non-empty and no player exists.
     */
    String currentprofilepic = "";
    String currentprofile_vid = "";
    @BindView(R.id.pro_videothumbnail)
    ImageView pro_videothumbnail;
    /**
     * Height and width of a newly recorded profile video, parsed from the recorder's result. They
     * stay 0 for the video loaded from the server.
     */
    int vid_height = 0;
    int vid_width = 0;
    /**
     * The gallery intent in selectImage is started with the literal 2, which must keep matching
     * REQUEST_GALLERY_PHOTO for its result to be handled.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_GALLERY_PHOTO = 2;
    /**
     * deleted_videos collects best-video ids containing "v_" that the user removed.
     * categoriesids_list mirrors the chosen category ids and goes both to the category picker and
     * to the save request. bestvideosidslist holds only the ids of videos recorded on this screen.
     */
    JSONArray deleted_videos = new JSONArray();
    JSONArray categoriesids_list = new JSONArray();
    JSONArray bestvideosidslist = new JSONArray();
    @BindView(R.id.videolayout)
    RelativeLayout videolayout;

    private static int REQUEST_PERMISSION = 9012;
    /**
     * One-way latch set the first time every permission is granted inside
     * onRequestPermissionsResult, so the chooser opens only once even when several grant results
     * are delivered together.
     */
    boolean permissionsgrated = false;

    AudioManager audio;
    // Whether the video tap muted the device-wide music stream; undone while the screen is away.
    boolean streammuted;
    private PlayerView playerView;
    private MediaController ctlr;
    SimpleExoPlayer player;
    /**
     * releasePlayer stores these three values and initializePlayer reads them back, so a rebuilt
     * player resumes at the same item and position, and in the same play or pause state.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Each account name is empty when no account is set. Closing a row blanks its field, and all
     * eight fields are sent with every save.
     */
    String facebook = "";
    String instagram = "";
    String soundcloud = "";
    String tiktok = "";
    String twitch = "";
    String twitter = "";
    String youtube = "";
    String snapchat = "";

    ArrayList<String> social_mediaavailable;
    /**
     * Account types that have no name yet; it feeds the social wheel. Types are removed when an
     * account is added and appended when a row is closed, so the wheel order follows the order of
     * those events.
     */
    ArrayList<String> socialMedia;
    String selectedPrice = "";
    /**
     * price holds the display labels and priceid the matching ids at the same indexes. Both stay
     * null until the first price response arrives.
     */
    ArrayList<String> price;
    ArrayList<String> priceid;
    /**
     * Last position the price wheel reported through its selection listener. The submit button
     * reads it.
     */
    int pricepos = 0;
    private String currentPhotoPath;
    /**
     * Last type and position reported by the social wheel, kept in fields so the submit button can
     * pass them on to showAddMediaDialog.
     */
    String selectedItem = "";
    int pos = 0;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.updateprofilevideo)
    ImageView updateprofilevideo;
    @BindView(R.id.profileic_layout)
    FrameLayout profileic_layout;
    @BindView(R.id.profilepiclayout)
    CardView profilepiclayout;
    @BindView(R.id.sel_priceover_layout)
    FrameLayout sel_priceover_layout;

    @BindView(R.id.mainscrollview)
    NestedScrollView mainscrollview;
    @BindView(R.id.add_social)
    ImageView add_social;
    @BindView(R.id.close)
    CardView close;
    @BindView(R.id.closefb)
    CardView closefb;
    @BindView(R.id.close_twitter)
    CardView close_twitter;
    @BindView(R.id.close_youtube)
    CardView close_youtube;
    @BindView(R.id.close_tik_tok)
    CardView close_tik_tok;
    @BindView(R.id.close_soundcloud)
    CardView close_soundcloud;
    @BindView(R.id.close_twitch)
    CardView close_twitch;
    @BindView(R.id.close_snapchat)
    CardView close_snapchat;
    @BindView(R.id.fb_layout)
    RelativeLayout fb_layout;
    @BindView(R.id.insta_layout)
    RelativeLayout insta_layout;
    @BindView(R.id.twitter_layout)
    RelativeLayout twitter_layout;
    @BindView(R.id.youtube_layout)
    RelativeLayout youtube_layout;
    @BindView(R.id.tiktok_layout)
    RelativeLayout tiktok_layout;
    @BindView(R.id.cloud_layout)
    RelativeLayout cloud_layout;
    @BindView(R.id.twitch_layout)
    RelativeLayout twitch_layout;
    @BindView(R.id.snapchat_layout)
    RelativeLayout snapchat_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, and the flag hides the
        // status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edittimelinevideos);
        // Fills every @BindView field from the layout just set, so no bound view may be used
        // before this call.
        ButterKnife.bind(this);
        showerror = this;
        // The helper is initialized before any get or save call below, including the ones made in
        // checkview and in the response callbacks.
        SharedPreferenceHelper.initialize(this);
        // Reads the current Wi-Fi connection's IPv4 address as an int and turns it into dotted
        // text for the web requests.
        ip = Formatter.formatIpAddress(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        permissions_msgdialog = new Permissions_msgdialog(this, this);
        intent = getIntent();

        // "from" decides the exit path. When it equals "login", both saving and going back open
        // the dashboard in a fresh task instead of returning to the previous screen.
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }
        // A row-direction flexbox manager lets the category chips wrap onto new lines instead of
        // scrolling.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        editcategories_adapter = new Editcategories_adapter(this, categorieslist, this);
        categoriesrecyclerview.setLayoutManager(flexboxLayoutManager);
        categoriesrecyclerview.setAdapter(editcategories_adapter);

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // The adapter receives the activity as its context and again for each of its two listener
        // parameters, so its callbacks arrive in this class.
        editbestvideosadapter = new Editbestvideosadapter(this, bestvideos, this, this);
        bestvideosrecyclerview.setLayoutManager(linearLayoutManager);
        bestvideosrecyclerview.setAdapter(editbestvideosadapter);
        playerView = findViewById(R.id.video_view);
        // Clears any mute on the music stream at start, so the profile video is audible and
        // streammuted, which starts false, matches the real stream state.
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
        back.setOnClickListener(this);
        savebtn.setOnClickListener(this);
        profilepiclayout.setOnClickListener(this);
        updateprofilevideo.setOnClickListener(this);
        addlayout.setOnClickListener(this);
        addmore.setOnClickListener(this);
        videolayout.setOnClickListener(this);


        close.setOnClickListener(this);
        closefb.setOnClickListener(this);
        close_twitter.setOnClickListener(this);
        close_youtube.setOnClickListener(this);
        close_tik_tok.setOnClickListener(this);
        close_soundcloud.setOnClickListener(this);
        close_twitch.setOnClickListener(this);
        close_snapchat.setOnClickListener(this);

        add_social.setOnClickListener(this);
        sel_priceover_layout.setOnClickListener(this);
        tellusmorm.addTextChangedListener(this);


        socialMedia = new ArrayList<>();

        // The alert id arrives as a string extra and Integer.valueOf throws if it is not a whole
        // number. A valid id is marked read on the server.
        if (intent.hasExtra("alertid")) {
            readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")));
        }
        // Starts the asynchronous load that fills every field. Until it answers, price, priceid
        // and the social list stay empty or null.
        getcelebritydetail_webservice();

        // Launched with this extra, the screen may switch the stored view mode back, which changes
        // the routing later in showerror and onBackPressed.
        if (getIntent().hasExtra("app_inbackground")) {
            checkview();
        }

        // Pause the profile video once it is scrolled away, resume when back near the top
        mainscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The test uses oldScrollY, the offset before this scroll step, so the switch lags
                // one step. Scrolling from 440 to 500 keeps the video playing because 440 is not
                // above 450, and the next step from 500 to 520 pauses it.
                if (oldScrollY > 450) {
                    if (player != null && player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    }
                } else {
                    // Near the top, any player that is not playing is told to play, whether it was
                    // paused by scrolling or not.
                    if (player != null && !player.isPlaying()) {
                        player.setPlayWhenReady(true);
                    }
                }
            }
        });
    }

    /**
     * When the stored user type is the celebrity string but the view mode is customer, switches
     * the view mode to celebrity and sets changeview_to_cele to "yes". Saving or going back later
     * reads that flag to open the dashboard.
     */
    public void checkview() {
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.celebrity)) &&
                SharedPreferenceHelper.get("viewas").equalsIgnoreCase(getResources().getString(R.string.customer))) {
            SharedPreferenceHelper.save("changeview_to_cele", "yes");
            SharedPreferenceHelper.save("redirectto_noti", "no");
            SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_social:
                socialmedia_bottomsheet();
                break;

            case R.id.back:
                onBackPressed();
                break;

            // Each close case clears one account name, hides its row, appends its type to the end
            // of socialMedia so it can be picked again, and shows the add button, since the list
            // is no longer empty.
            case R.id.close:
                instagram = "";
                insta_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.instagram));
                add_social.setVisibility(View.VISIBLE);
                break;
            case R.id.closefb:
                facebook = "";
                fb_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.facebook));
                add_social.setVisibility(View.VISIBLE);
                break;
            case R.id.close_twitter:
                twitter = "";
                twitter_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.twitter));
                add_social.setVisibility(View.VISIBLE);
                break;
            case R.id.close_youtube:
                youtube = "";
                youtube_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.youtube));
                add_social.setVisibility(View.VISIBLE);
                break;

            case R.id.close_snapchat:
                snapchat = "";
                snapchat_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.snapchat));
                add_social.setVisibility(View.VISIBLE);
                break;
            case R.id.close_soundcloud:
                soundcloud = "";
                cloud_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.soundcloud));
                add_social.setVisibility(View.VISIBLE);
                break;
            case R.id.close_twitch:
                twitch = "";
                twitch_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.twitch));
                add_social.setVisibility(View.VISIBLE);
                break;

            case R.id.close_tik_tok:
                tiktok = "";
                tiktok_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.tiktok));
                add_social.setVisibility(View.VISIBLE);
                break;


            // videoaction is set before the check, so that when permission must first be
            // requested, onRequestPermissionsResult knows to open the photo chooser afterwards.
            case R.id.profilepiclayout:
                videoaction = "profilepic";
                if (CheckPermission()) {
                    selectImage();
                }
                break;

            // Validation reads celecost, the price id, rather than the price label, together with
            // the trimmed title and description. The request is only sent when all three checks
            // pass.
            case R.id.savebtn:
                if (caheckvalidation(celecost.trim(), celetitle.getText().toString().trim(), tellusmorm.getText().toString().trim())) {
                    savecelebritytimeline_webservice(v);
                    Log.e("SocialMedia-->", facebook + "->" + instagram + "->" + twitter +
                            "->" + youtube + "->" + twitch + "->" + snapchat + "->" + soundcloud + "->" + tiktok);
                }
                break;
            case R.id.sel_priceover_layout:
                priceDialog();
                break;

            // releasePlayer saves the playback position before the category screen covers this
            // one, and onResume rebuilds the player from currentprofile_vid on return.
            case R.id.addlayout: {
                releasePlayer();
                Intent intent = new Intent(Edittimelinevideos.this, Getaddtimeline_categories.class);
                intent.putExtra("from", "edit");
                intent.putExtra("categoriesids_list", categoriesids_list.toString());
                startActivityForResult(intent, choosecatcode);
                break;
            }
            // Both recorder launches use request code 11, and the "video" extra tells the recorder
            // which kind to return. onActivityResult reads it back as "videotype". Nothing starts
            // if permissions are still missing.
            case R.id.addmore:
                videoaction = "uploadvideo";
                if (CheckPermission()) {
                    releasePlayer();
                    Intent intent = new Intent(Edittimelinevideos.this, PortrateActivity.class);
                    intent.putExtra("video", "bestvideo");
                    intent.putExtra("videolimit", video_time_limit);
                    intent.putExtra("video_time_limit_min", video_time_limit_min);
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.updateprofilevideo:
                videoaction = "uploadvideo";
                if (CheckPermission()) {
                    releasePlayer();
                    Intent intent = new Intent(Edittimelinevideos.this, PortrateActivity.class);
                    intent.putExtra("video", "profilevideo");
                    intent.putExtra("videolimit", video_time_limit);
                    intent.putExtra("video_time_limit_min", video_time_limit_min);
                    startActivityForResult(intent, 11);
                }
                break;
            // isStreamMute exists from API 23, hence the version check. The tap flips the mute on
            // the device-wide music stream only while the player is actually playing, and
            // streammuted records the result so onPause and onResume can undo and reapply it.
            case R.id.videolayout:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (audio.isStreamMute(AudioManager.STREAM_MUSIC)) {
                        if (player != null && player.isPlaying()) {
                            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
                            audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
                            streammuted = false;
                        }
                    } else {
                        if (player != null && player.isPlaying()) {
                            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
                            audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
                            streammuted = true;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shows the description length followed by the total350 suffix. translate_apicontent renders
     * the number with Arabic-locale digits when the language setting is "ar", so "12" becomes
     * twelve in that locale's numerals.
     */
    @Override
    public void afterTextChanged(Editable s) {
        cractercount.setText(translate_apicontent(String.valueOf(s.length())) + getResources().getString(R.string.total350));
    }


    /**
     * Sends the stored user id and fills the whole form from the response. A status-false answer
     * shows the server message, and any other response type shows the network error dialog.
     */
    public void getcelebritydetail_webservice() {
        Log.e(TAG, "getcelebritydetail_webservice: " + SharedPreferenceHelper.get("UserId"));
        Services.getceledetail(this, SharedPreferenceHelper.get("UserId"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof GetCelebritydetails_edittimelineModel) {
                    GetCelebritydetails_edittimelineModel getCelebritydetails_edittimelineModel = (GetCelebritydetails_edittimelineModel) response;
                    Log.e("Detail--", new Gson().toJson(getCelebritydetails_edittimelineModel, GetCelebritydetails_edittimelineModel.class));
                    if (getCelebritydetails_edittimelineModel.getStatus()) {
                        if (getCelebritydetails_edittimelineModel != null) {
                            celename.setText(getCelebritydetails_edittimelineModel.getData().getFirstname() + " " + getCelebritydetails_edittimelineModel.getData().getLastname());
                            // With the language setting "ar" the currency text follows the amount;
                            // otherwise it comes first.
                            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                                reqprice.setText(getCelebritydetails_edittimelineModel.getData().getPrice() + getResources().getString(R.string.usd));
                            } else {
                                reqprice.setText(getResources().getString(R.string.usd) + getCelebritydetails_edittimelineModel.getData().getPrice());
                            }
                            // An empty price id leaves celecost empty, so saving is blocked until
                            // a price is picked. A non-empty id is kept both as text and, for now,
                            // as the numeric wheel selection.
                            if (!getCelebritydetails_edittimelineModel.getData().getPrice_id().isEmpty()) {
                                sel_price = Integer.parseInt(getCelebritydetails_edittimelineModel.getData().getPrice_id());
                                celecost = getCelebritydetails_edittimelineModel.getData().getPrice_id();
                            }

                            video_time_limit = getCelebritydetails_edittimelineModel.getData().getVideo_time_limit();
                            video_time_limit_min = getCelebritydetails_edittimelineModel.getData().getVideo_time_limit_min();
                            celetitle.setText(getCelebritydetails_edittimelineModel.getData().getTitle());
                            tellusmorm.setText(getCelebritydetails_edittimelineModel.getData().getDescription());
                            cractercount.setText(translate_apicontent(String.valueOf(getCelebritydetails_edittimelineModel.getData().getDescription().length())) + getResources().getString(R.string.total350));
                            currentprofilepic = getCelebritydetails_edittimelineModel.getData().getProfileImg();
                            currentprofile_vid = getCelebritydetails_edittimelineModel.getData().getProfileVideo();
                            Glide.with(Edittimelinevideos.this).load(getCelebritydetails_edittimelineModel.getData().getProfileImg()).into(profilepic);
                            // When categories exist, the add chip is hidden and the ids are copied
                            // into categoriesids_list. The models are appended to the adapter's
                            // list, so calling this method twice would show them twice.
                            if (getCelebritydetails_edittimelineModel.getData().getCategories().size() > 0) {
                                addlayout.setVisibility(View.GONE);
                                categoriesids_list = new JSONArray();
                                for (int i = 0; i < getCelebritydetails_edittimelineModel.getData().getCategories().size(); i++) {
                                    categoriesids_list.put(getCelebritydetails_edittimelineModel.getData().getCategories().get(i).getId());
                                }
                                categorieslist.addAll(getCelebritydetails_edittimelineModel.getData().getCategories());
                                editcategories_adapter.notifyDataSetChanged();
                            } else {
                                categoriesids_list = new JSONArray();
                                addlayout.setVisibility(View.VISIBLE);
                            }
                            // Existing best videos are displayed, but their ids are not added to
                            // bestvideosidslist, which only tracks videos recorded during this
                            // visit.
                            if (getCelebritydetails_edittimelineModel.getData().getBestvideos().size() > 0) {
                                addmore.setVisibility(View.GONE);
                                bestvideos.addAll(getCelebritydetails_edittimelineModel.getData().getBestvideos());
                                editbestvideosadapter.notifyDataSetChanged();
                            } else {
                                addmore.setVisibility(View.VISIBLE);
                            }

                            // A non-empty video URL hides the static image and starts the looping
                            // player. Otherwise the profile image is shown, with a placeholder
                            // both while loading and on error.
                            if (!getCelebritydetails_edittimelineModel.getData().getProfileVideo().isEmpty()) {
                                celeimg.setVisibility(View.GONE);
                                initializePlayer(getCelebritydetails_edittimelineModel.getData().getProfileVideo(), vid_height, vid_width);
                            } else {
                                celeimg.setVisibility(View.VISIBLE);
                                Glide.with(Edittimelinevideos.this)
                                        .load(getCelebritydetails_edittimelineModel.getData().getProfileImg())
                                        .apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.placeholder)).error(getResources().getDrawable(R.drawable.placeholder)))
                                        .into(celeimg);

                            }


                            // Called only after celecost has been set above, so when the price
                            // list arrives its id can be matched to a wheel position.
                            getprice_webservice();

                            // Each empty account name puts its type into socialMedia and hides its
                            // row, in this fixed order; a filled name is copied into its field.
                            // The add button is hidden only when all eight accounts are already
                            // filled.
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getFacebook().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.facebook));
                                fb_layout.setVisibility(View.GONE);
                            } else {
                                facebook = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getFacebook();
                            }
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getInstagram().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.instagram));
                                insta_layout.setVisibility(View.GONE);
                            } else {
                                instagram = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getInstagram();
                            }
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getTwitter().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.twitter));
                                twitter_layout.setVisibility(View.GONE);
                            } else {
                                twitter = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getTwitter();
                            }
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getYoutube().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.youtube));
                                youtube_layout.setVisibility(View.GONE);
                            } else {
                                youtube = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getYoutube();
                            }
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getTiktok().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.tiktok));
                                tiktok_layout.setVisibility(View.GONE);
                            } else {
                                tiktok = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getTiktok();
                            }
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getSoundcloud().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.soundcloud));
                                cloud_layout.setVisibility(View.GONE);
                            } else {
                                soundcloud = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getSoundcloud();
                            }
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getTwitch().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.twitch));
                                twitch_layout.setVisibility(View.GONE);
                            } else {
                                twitch = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getTwitch();
                            }
                            if (getCelebritydetails_edittimelineModel.getData().getSocialMedia().getSnapchat().equalsIgnoreCase("")) {
                                socialMedia.add(getString(R.string.snapchat));
                                snapchat_layout.setVisibility(View.GONE);
                            } else {
                                snapchat = getCelebritydetails_edittimelineModel.getData().getSocialMedia().getSnapchat();
                            }
                            if (socialMedia.size() == 0) {
                                add_social.setVisibility(View.GONE);
                            } else {
                                add_social.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A false status shows the server's own message in the failure dialog.
                        CheckValidations.geterror(Edittimelinevideos.this, getCelebritydetails_edittimelineModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Edittimelinevideos.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }


    /**
     * The three options are told apart by comparing their label text. The camera option goes
     * through dispatchTakePictureIntent, the gallery option starts ACTION_PICK on external images,
     * and cancel only closes the dialog.
     */
    private void selectImage() {
        final CharSequence[] options = {getResources().getString(R.string.takephoto), getResources().getString(R.string.choosefrom), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<b><i>" + getResources().getString(R.string.add_photo) + "</i><b>"));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getResources().getString(R.string.takephoto))) {
                dispatchTakePictureIntent();
            } else if (options[item].equals(getResources().getString(R.string.choosefrom))) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Every branch requires RESULT_OK, so a cancelled camera, gallery, category or recorder screen
     * leaves all state untouched. This callback runs before onResume, so a player started here
     * already exists when onResume checks for one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The camera wrote into the file whose path createImageFile stored in
            // currentPhotoPath. Parsing a bare path gives a Uri with no scheme, so
            // final_image_path ends up as the same plain path.
            if (requestCode == REQUEST_TAKE_PHOTO) {
                File imgFile = new File(currentPhotoPath);
                currentUri = Uri.parse(currentPhotoPath);
                BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                final_image_path = currentUri.toString();
                profile_img_update = "on";
                mPhotoFile = new File(currentUri.toString());
                Glide.with(this).load(currentUri.toString()).into(profilepic);
            } else if (requestCode == REQUEST_GALLERY_PHOTO) {
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = Edittimelinevideos.this.getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                currentUri = Uri.parse(picturePath);
                final_image_path = currentUri.toString();
                profile_img_update = "on";
                mPhotoFile = new File(final_image_path);
                Glide.with(this).load(currentUri.toString()).into(profilepic);
            } else if (requestCode == choosecatcode) {
                categorieslist.clear();
                categoriesids_list = new JSONArray();
                for (int i = 0; i < data.getStringArrayListExtra("resultids").size(); i++) {
                    GetCelebritydetails_edittimelinecategorieslist getCelebritydetails_edittimelinecategorieslist = new GetCelebritydetails_edittimelinecategorieslist();
                    getCelebritydetails_edittimelinecategorieslist.setId(Integer.valueOf(data.getStringArrayListExtra("resultids").get(i)));
                    getCelebritydetails_edittimelinecategorieslist.setName(data.getStringArrayListExtra("result").get(i));
                    categorieslist.add(getCelebritydetails_edittimelinecategorieslist);
                }
                for (int i = 0; i < categorieslist.size(); i++) {
                    categoriesids_list.put(categorieslist.get(i).getId());
                }
                category_update = "on";
                if (data.getStringArrayListExtra("result").size() == 0) {
                    addlayout.setVisibility(View.VISIBLE);
                } else {
                    addlayout.setVisibility(View.GONE);
                }
                editcategories_adapter.notifyDataSetChanged();
            } else if (requestCode == 11) {
                // "videotype" echoes the "video" extra sent at launch. A best video appends its
                // returned id to bestvideosidslist and a thumbnail model to the strip; any other
                // type is treated as the profile video.
                if (data.getStringExtra("videotype").equalsIgnoreCase("bestvideo")) {
                    bestvideosidslist.put(data.getIntExtra("id", 0));
                    videos_update = "on";
                    addmore.setVisibility(View.GONE);
                    GetCelebritydetails_edittimelinebstvideos getCelebritydetails_edittimelinebstvideos = new GetCelebritydetails_edittimelinebstvideos();
                    getCelebritydetails_edittimelinebstvideos.setVideoId(String.valueOf(data.getIntExtra("id", 0)));
                    getCelebritydetails_edittimelinebstvideos.setVideoThumbnail(data.getStringExtra("thumbnail"));
                    bestvideos.add(getCelebritydetails_edittimelinebstvideos);
                    editbestvideosadapter.notifyDataSetChanged();
                } else {
                    provideoupdate = "on";
                    provideoid = String.valueOf(data.getIntExtra("id", 0));
                    // For the profile video, the "thumbnail" extra carries the video URL that is
                    // played and remembered. Height and width arrive as strings and are parsed. An
                    // empty URL leaves the current video as it is.
                    if (!data.getStringExtra("thumbnail").isEmpty()) {
                        celeimg.setVisibility(View.GONE);
                        currentprofile_vid = data.getStringExtra("thumbnail");
                        vid_height = Integer.parseInt(data.getStringExtra("height"));
                        vid_width = Integer.parseInt(data.getStringExtra("width"));
                        // A wider-than-tall video, such as 1920 by 1080, starts playing directly.
                        // A tall or square one, such as 1080 by 1920, also loads "thumbnailimg"
                        // into the thumbnail view at a 10 by 10 size before playing.
                        if (vid_height < vid_width) {
                            initializePlayer(data.getStringExtra("thumbnail"), vid_height, vid_width);
                        } else {
                            Log.e(TAG, "onActivityResult1: ");
                            Glide.with(Edittimelinevideos.this)
                                    .load(data.getStringExtra("thumbnailimg"))
                                    .override(10, 10)
                                    .into(pro_videothumbnail);
                            initializePlayer(data.getStringExtra("thumbnail"), vid_height, vid_width);
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs all five permissions. From API 23, if any one is missing, all five are requested and
     * false is returned, leaving the caller's action undone until the grant result arrives. Below
     * API 23, permissions are granted at install, so it returns true.
     */
    public boolean CheckPermission() {
        String[] necessaryPermissions = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!checkAllGrantedOrNot(necessaryPermissions)) {

                requestPermissions(necessaryPermissions, REQUEST_PERMISSION);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Checks every entry without stopping early and returns false if any one is missing. An empty
     * array returns true.
     */
    private boolean checkAllGrantedOrNot(String[] permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!hasPermission(this, permission)) {
                allGranted = false;
            }
        }
        return allGranted;
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs once per grant result. A granted entry rechecks all five permissions, and the first
     * time all are present it latches permissionsgrated and, unless a video action was pending,
     * opens the photo chooser. A video action needs another tap once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    String[] necessaryPermissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    };
                    if (!permissionsgrated) {
                        if (checkAllGrantedOrNot(necessaryPermissions)) {
                            permissionsgrated = true;
                            if (!videoaction.equalsIgnoreCase("uploadvideo")) {
                                selectImage();
                            }
                        }
                    }
                } else {
                    // When none of the four runtime permissions may show a rationale, the settings
                    // dialog is offered; otherwise the explanation dialog is. Each opens at most
                    // once until updatenotifications clears its latch.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        if (!settings_permissiondialoge) {
                            settings_permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.settings_permission), getResources().getString(R.string.gotosettings));
                        }
                    } else {
                        if (!permissiondialoge) {
                            permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.media_permissiondesc), getResources().getString(R.string.gotosettings));
                        }
                    }
                }
            }
        }
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If the file cannot be created, photoFile stays null, the camera is not
                // launched and the error is shown.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Exception occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Wraps the file in a content Uri from the app's FileProvider so the camera app
                // can write into it. The authority string must match the provider declared for
                // this app.
                Uri photoURI = FileProvider.getUriForFile(this, "com.telmevia.androidgrantedapp.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            } else {
                CheckValidations.geterror(Edittimelinevideos.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            }
        }
    }

    /**
     * Builds a timestamped JPEG name in a subfolder of the public Pictures directory. Returns null
     * when the folder is missing and cannot be created, which the caller treats as a failure.
     * createTempFile adds its own digits and the ".jpg" suffix to the name.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Granted_app_images.");
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Stored in a field because the camera result carries no path back; onActivityResult reads
        // it from here.
        currentPhotoPath = image.getAbsolutePath();
        currentUri = Uri.parse(currentPhotoPath);
        return image;
    }


    /**
     * Sends the user id, price id, raw title and description, the address, every update flag, the
     * photo file, the id arrays and all eight account names in one request.
     */
    public void savecelebritytimeline_webservice(View view) {
        Services.savecelebrityprofile(Edittimelinevideos.this, SharedPreferenceHelper.get("UserId"), celecost, celetitle.getText().toString(),
                tellusmorm.getText().toString(),
                ip,
                profile_img_update,
                mPhotoFile,
                provideoupdate,
                provideoid,
                category_update,
                categoriesids_list,
                videos_update,
                bestvideosidslist,
                deleted_videos,
                facebook,
                instagram,
                twitter,
                youtube,
                tiktok,
                soundcloud,
                twitch,
                snapchat,
                new GetResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        if (response instanceof EdittimelineModel) {
                            EdittimelineModel edittimelineModel = (EdittimelineModel) response;
                            if (edittimelineModel.getStatus()) {
                                if (edittimelineModel != null) {
                                    // Clearing the profile video flag and id keeps a second save
                                    // from sending the same video again. The "savecelpro" tag
                                    // makes showerror navigate away once this success dialog is
                                    // closed.
                                    provideoupdate = "off";
                                    provideoid = "";
                                    CheckValidations.geterror(Edittimelinevideos.this, edittimelineModel.getMessage(), showerror, getResources().getString(R.string.success), "savecelpro", getResources().getString(R.string.oktext));
                                }
                            } else {
                                CheckValidations.geterror(Edittimelinevideos.this, edittimelineModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                            }
                        } else {
                            CheckValidations.geterror(Edittimelinevideos.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }
                    }
                });
    }

    @Override
    public void selectedcountry(String countryname, String countryphonecode, String countryIso) {


    }

    /**
     * Opens the same category screen as the add chip, passing the current ids so the picker can
     * mark them. It does not release the player first; onPause does that when the picker covers
     * the screen.
     */
    @Override
    public void choosecategory() {
        Intent intent = new Intent(Edittimelinevideos.this, Getaddtimeline_categories.class);
        intent.putExtra("from", "edit");
        intent.putExtra("categoriesids_list", categoriesids_list.toString());
        startActivityForResult(intent, choosecatcode);
    }

    /**
     * The id array is rebuilt from categorieslist, the list shared with the adapter, not from the
     * editlist argument, which is only logged. So it reflects whatever the shared list holds at
     * the time of the call.
     */
    @Override
    public void removeecategory(ArrayList<GetCelebritydetails_edittimelinecategorieslist> editlist) {
        Log.e(TAG, "removeecategory: " + new Gson().toJson(editlist));
        categoriesids_list = new JSONArray();
        for (int i = 0; i < categorieslist.size(); i++) {
            categoriesids_list.put(categorieslist.get(i).getId());
        }
        category_update = "on";
    }

    /**
     * Ids containing "v_" are also queued in deleted_videos. Ids recorded here were stored as
     * ints, and getString returns them as text, so a recorded id 42 matches the string "42".
     */
    @Override
    public void removebstvideo(String videoid) {
        videos_update = "on";
        if (videoid.contains("v_")) {
            deleted_videos.put(videoid);
        }
        try {
            for (int i = 0; i < bestvideosidslist.length(); i++) {
                if (videoid.equalsIgnoreCase(bestvideosidslist.getString(i))) {
                    bestvideosidslist.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the recorder for another best video with the same extras and request code as the
     * addmore button, but without checking permissions first.
     */
    @Override
    public void addvideo() {
        releasePlayer();
        Intent intent = new Intent(Edittimelinevideos.this, PortrateActivity.class);
        intent.putExtra("video", "bestvideo");
        intent.putExtra("videolimit", video_time_limit);
        intent.putExtra("video_time_limit_min", video_time_limit_min);
        startActivityForResult(intent, 11);
    }

    /**
     * Checks every field instead of stopping at the first error, so all problems are shown at
     * once, and a field that passes gets its normal background back. A title such as "abcd" has 4
     * characters and fails the minimum of 5.
     */
    public boolean caheckvalidation(String price, String title, String tellusmore) {
        boolean isValid = true;

        if (price.isEmpty()) {
            isValid = false;
            pricelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            error_pricemessage.setVisibility(View.VISIBLE);
            error_pricemessage.setText(getResources().getString(R.string.price));
        } else {
            pricelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            error_pricemessage.setVisibility(View.GONE);
        }
        if (title.isEmpty()) {
            isValid = false;
            title_layout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            error_titlemessage.setVisibility(View.VISIBLE);
            error_titlemessage.setText(getResources().getString(R.string.reqtitle));
        } else {
            if (title.length() < 5) {
                isValid = false;
                title_layout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                error_titlemessage.setVisibility(View.VISIBLE);
                error_titlemessage.setText(getResources().getString(R.string.reqtitlelimit));
            } else {
                title_layout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                error_titlemessage.setVisibility(View.GONE);
            }
        }
        if (tellusmore.isEmpty()) {
            isValid = false;
            tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
            error_tellusmoremessage.setVisibility(View.VISIBLE);
            error_tellusmoremessage.setText(getResources().getString(R.string.tellusmore));
        } else {
            tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
            error_tellusmoremessage.setVisibility(View.GONE);
        }
        return isValid;
    }


    /**
     * Acts only when the dialog reports success with the "savecelpro" tag. A login launch goes to
     * the dashboard in a new cleared task, as does a pending view change, which is reset first.
     * Otherwise the screen simply finishes.
     */
    @Override
    public void showerror(String data, String from) {
        if (data.equalsIgnoreCase(getResources().getString(R.string.success))) {
            if (from.equalsIgnoreCase("savecelpro")) {
                if (this.from.equalsIgnoreCase("login")) {
                    Intent intent = new Intent(Edittimelinevideos.this, Celebritydashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    if (SharedPreferenceHelper.get("changeview_to_cele").equalsIgnoreCase("yes")) {
                        SharedPreferenceHelper.save("redirectto_noti", "no");
                        SharedPreferenceHelper.save("changeview_to_cele", "no");
                        SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
                        Intent intent = new Intent(Edittimelinevideos.this, Celebritydashboard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }
            }
        }
    }


    /**
     * Builds a new player on every call, set to loop. It restores the play state and position
     * saved by releasePlayer, and prepares with resetPosition false so that seek is kept. The
     * spinner stays visible until the analytics callback reports the ready state.
     */
    public void initializePlayer(String video, Integer height, Integer width) {
        progress.setVisibility(View.VISIBLE);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        MediaSource mediaSource = buildMediaSource(Uri.parse(video));
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.prepare(mediaSource, false, false);
        player.addAnalyticsListener(this);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    /**
     * A progressive source plays a single media file. The default data source factory handles both
     * network URLs and local paths, and the string is the user agent it sends.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }


    /**
     * Releases the player and, if the video tap muted the music stream, unmutes it while the
     * screen is away. streammuted stays true, so onResume mutes it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
        if (streammuted) {
            audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    /**
     * If onPause already released the player, player is null and this call does nothing.
     */
    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * Saves play state, window and position before releasing, then nulls the field so that
     * onResume and the scroll listener see that no player exists.
     */
    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
    }

    /**
     * The spinner appears while buffering and disappears once ready; other states leave it as it
     * is.
     */
    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_READY) {
            progress.setVisibility(View.GONE);
        }
        if (playbackState == Player.STATE_BUFFERING) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the player after returning from another screen or the background, but only when
        // there is a video URL and no player exists yet, so a player started in onActivityResult
        // is kept.
        if (!currentprofile_vid.isEmpty() && player == null) {
            initializePlayer(currentprofile_vid, vid_height, vid_width);
        }
        if (streammuted) {
            audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    /**
     * Releases the player first, then follows the same routing as a successful save: a login
     * launch or a pending view change opens the dashboard in a cleared task, and anything else
     * goes back normally.
     */
    @Override
    public void onBackPressed() {
        releasePlayer();
        if (from.equalsIgnoreCase("login")) {
            Intent intent = new Intent(Edittimelinevideos.this, Celebritydashboard.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            if (SharedPreferenceHelper.get("changeview_to_cele").equalsIgnoreCase("yes")) {
                SharedPreferenceHelper.save("redirectto_noti", "no");
                SharedPreferenceHelper.save("changeview_to_cele", "no");
                SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
                Intent intent = new Intent(Edittimelinevideos.this, Celebritydashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Only the alert id is read from the new intent. getIntent() keeps returning the original
     * launch intent, so "from" does not change. Nothing happens while no user id is stored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
            if (intent.hasExtra("alertid")) {
                readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")));
            }
        }
    }

    /**
     * Marks one alert as read on the server. If the response reports that all alerts are read,
     * "false" is stored; if it reports otherwise or omits the flag, "true" is stored.
     */
    public void readall_webservice(Integer alert_id) {
        Services.readnotifications(this, SharedPreferenceHelper.get("UserId"), String.valueOf(alert_id), "", ip, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Markallreadmodel) {
                    Markallreadmodel readnotificationsmodel = (Markallreadmodel) response;
                    if (readnotificationsmodel.getStatus()) {
                        if (readnotificationsmodel != null) {
                            if (readnotificationsmodel.getData().getAllAlertRead() != null) {
                                if (readnotificationsmodel.getData().getAllAlertRead()) {
                                    SharedPreferenceHelper.save("", "false");
                                } else {
                                    SharedPreferenceHelper.save("", "true");
                                }
                            } else {
                                SharedPreferenceHelper.save("", "true");
                            }
                        }
                    } else {
                        CheckValidations.geterror(Edittimelinevideos.this, readnotificationsmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Edittimelinevideos.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }


    /**
     * Called from another component asking to record. It only marks the action as a video upload
     * and requests missing permissions; it launches nothing itself.
     */
    @Override
    public void recordvideo() {
        videoaction = "uploadvideo";
        CheckPermission();
    }

    /**
     * Clears both dialog latches, so the next denial can show a permission dialog again.
     */
    @Override
    public void updatenotifications() {
        permissiondialoge = false;
        settings_permissiondialoge = false;
    }

    /**
     * Under the "ar" setting, the text is parsed as a double and formatted with the Arabic (Qatar)
     * locale's number format, so "1234" comes back with that locale's digits and grouping. Text
     * that is not a number throws there. Other languages return the text unchanged.
     */
    public String translate_apicontent(String data) {
        String apicontent = "";
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale("ar", "QA"));
            apicontent = numberFormat.format(Double.parseDouble(data));
        } else {
            apicontent = data;
        }
        return apicontent;
    }

    /**
     * A wheel picker over price that starts at sel_price. A pick writes the label, the matching id
     * from priceid and the position, all from the same index.
     */
    public void price_bottomsheet() {
        Typeface typeface;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            typeface = FontCache.getTypeface("GE_Dinar_one_medium.ttf", this);
        } else {
            typeface = FontCache.getTypeface("Poppins_Regular.ttf", this);
        }
        Mycustompicker pvOptions = new Mycustompicker(this);
        pvOptions.show();
        pvOptions.setPicker(price);
        pvOptions.setSubmitButtonText(getResources().getText(R.string.select).toString());
        pvOptions.setCancelButtonText(getResources().getText(R.string.cancel).toString());
        pvOptions.setTitle("");
        pvOptions.setCustomFont(typeface);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(sel_price);
        pvOptions.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                reqprice.setText(price.get(options1));
                celecost = priceid.get(options1);
                sel_price = options1;
            }
        });
    }

    /**
     * Builds a bottom dialog with a wheel of price labels, styled with the font chosen for the
     * language and starting at sel_price. Submitting copies the label and the id at pricepos and
     * makes that position the new selection.
     */
    public void priceDialog() {
        Typeface typeface;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            typeface = FontCache.getTypeface("GE_Dinar_one_medium.ttf", this);
        } else {
            typeface = FontCache.getTypeface("Poppins_Regular.ttf", this);
        }
        Dialog hourly_rate_dialog = new Dialog(this, R.style.SocialMediaDialogTheme);
        hourly_rate_dialog.setContentView(R.layout.custom_pickeroptions);
        hourly_rate_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        hourly_rate_dialog.getWindow().setGravity(Gravity.BOTTOM);
        hourly_rate_dialog.setCanceledOnTouchOutside(false);
        TextView cancel_btn = hourly_rate_dialog.findViewById(R.id.btnCancel);
        TextView submit_btn = hourly_rate_dialog.findViewById(R.id.btnSubmit);
        CustomWheelView wheelview = hourly_rate_dialog.findViewById(R.id.options1);
        submit_btn.setText(getResources().getText(R.string.select).toString());
        cancel_btn.setText(getResources().getText(R.string.cancel).toString());
        cancel_btn.setTypeface(typeface);
        submit_btn.setTypeface(typeface);
        wheelview.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelview.setSkin(CustomWheelView.Skin.Holo);
        // price stays null until the first getprice_webservice response arrives.
        if (price == null) {
            // This return comes after the dialog is built but before show, so nothing appears
            // until prices have loaded.
            return;
        }
        wheelview.setWheelData(price);
        wheelview.setSelection(sel_price);

        CustomWheelView.WheelViewStyle style = new CustomWheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.typeface = typeface;
        style.holoBorderColor = ContextCompat.getColor(this, R.color.viewline);
        wheelview.setStyle(style);
        wheelview.setOnWheelItemSelectedListener((position, o) -> pricepos = position);

        submit_btn.setOnClickListener(v -> {
            hourly_rate_dialog.dismiss();
            reqprice.setText(price.get(pricepos));
            celecost = priceid.get(pricepos);
            sel_price = pricepos;
        });

        cancel_btn.setOnClickListener(v -> hourly_rate_dialog.dismiss());


        hourly_rate_dialog.show();


    }

    /**
     * Opens the social account wheel through socialMediaDialog.
     */
    public void socialmedia_bottomsheet() {
        Typeface typeface;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            typeface = FontCache.getTypeface("GE_Dinar_one_medium.ttf", this);
        } else {
            typeface = FontCache.getTypeface("Poppins_Regular.ttf", this);
        }
        socialMediaDialog();
    }


    /**
     * Lists the account types still free in a bottom wheel dialog. Submitting passes the last
     * reported type and position to showAddMediaDialog.
     */
    public void socialMediaDialog() {
        Typeface typeface;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            typeface = FontCache.getTypeface("GE_Dinar_one_medium.ttf", this);
        } else {
            typeface = FontCache.getTypeface("Poppins_Regular.ttf", this);
        }
        Dialog hourly_rate_dialog = new Dialog(this, R.style.SocialMediaDialogTheme);
        hourly_rate_dialog.setContentView(R.layout.custom_pickeroptions);
        hourly_rate_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        hourly_rate_dialog.getWindow().setGravity(Gravity.BOTTOM);
        hourly_rate_dialog.setCanceledOnTouchOutside(false);
        TextView cancel_btn = hourly_rate_dialog.findViewById(R.id.btnCancel);
        TextView submit_btn = hourly_rate_dialog.findViewById(R.id.btnSubmit);
        CustomWheelView wheelview = hourly_rate_dialog.findViewById(R.id.options1);
        submit_btn.setText(getResources().getText(R.string.select).toString());
        cancel_btn.setText(getResources().getText(R.string.cancel).toString());

        cancel_btn.setTypeface(typeface);
        submit_btn.setTypeface(typeface);
        wheelview.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelview.setSkin(CustomWheelView.Skin.Holo);
        wheelview.setWheelData(socialMedia);
        CustomWheelView.WheelViewStyle style = new CustomWheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.typeface = typeface;
        style.holoBorderColor = ContextCompat.getColor(this, R.color.viewline);
        wheelview.setStyle(style);
        // Starts in the middle of the list, so 5 free types select index 2. An empty list skips
        // the selection.
        if (socialMedia.size() > 0) {
            wheelview.setSelection(socialMedia.size() / 2);
        }
        wheelview.setOnWheelItemSelectedListener((position, o) -> {
            selectedItem = socialMedia.get(position);
            pos = position;
            Log.e("SelectedItem", position + "-->" + selectedItem);
        });

        submit_btn.setOnClickListener(v -> {
            hourly_rate_dialog.dismiss();
            showAddMediaDialog(selectedItem, pos);
        });
        cancel_btn.setOnClickListener(v -> {
            hourly_rate_dialog.dismiss();
        });


        hourly_rate_dialog.show();


    }

    /**
     * Asks for the account name of the chosen type, with a title that matches it. Typing any
     * character clears the error state. Add stores the trimmed name in the matching field, shows
     * its row and removes the type from socialMedia.
     */
    private void showAddMediaDialog(String accountType, int position) {
        Dialog applyjob_dialog = new Dialog(this, R.style.SocialMediaDialogTheme);
        applyjob_dialog.setContentView(R.layout.add_social_media_dialog);
        applyjob_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        applyjob_dialog.getWindow().setGravity(Gravity.CENTER);
        applyjob_dialog.setCanceledOnTouchOutside(false);

        TextView add = applyjob_dialog.findViewById(R.id.add);
        TextView tvTitle = applyjob_dialog.findViewById(R.id.tvTitle);
        TextView errorMessage = applyjob_dialog.findViewById(R.id.errorMessage);
        EditText accountName = applyjob_dialog.findViewById(R.id.accountName);
        ImageView close = applyjob_dialog.findViewById(R.id.close);
        RelativeLayout accountlayout = applyjob_dialog.findViewById(R.id.accountlayout);

        accountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (text.toString().length() > 0) {
                    accountlayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    errorMessage.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (accountType.equalsIgnoreCase(getString(R.string.facebook))) {
            tvTitle.setText(getString(R.string.enter_facebook_account_name));
        }

        if (accountType.equalsIgnoreCase(getString(R.string.instagram))) {
            tvTitle.setText(getString(R.string.enter_instagram_account_name));
        }

        if (accountType.equalsIgnoreCase(getString(R.string.twitter))) {
            tvTitle.setText(getString(R.string.enter_twitter_account_name));
        }

        if (accountType.equalsIgnoreCase(getString(R.string.youtube))) {
            tvTitle.setText(getString(R.string.enter_youtube_account_name));
        }

        if (accountType.equalsIgnoreCase(getString(R.string.tiktok))) {
            tvTitle.setText(getString(R.string.enter_tiktok_account_name));
        }

        if (accountType.equalsIgnoreCase(getString(R.string.soundcloud))) {
            tvTitle.setText(getString(R.string.enter_soundclound_account_name));
        }

        if (accountType.equalsIgnoreCase(getString(R.string.twitch))) {
            tvTitle.setText(getString(R.string.enter_twitch_account_name));
        }

        if (accountType.equalsIgnoreCase(getString(R.string.snapchat))) {
            tvTitle.setText(getString(R.string.enter_snapchat_account_name));
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses the untrimmed length, so text of only spaces passes and is
                // then stored trimmed, as an empty name.
                if (accountName.getText().toString().length() == 0) {
                    accountlayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
                    if (accountType.equalsIgnoreCase(getString(R.string.facebook))) {
                        errorMessage.setText(getString(R.string.enter_facebook_account_name));
                    } else if (accountType.equalsIgnoreCase(getString(R.string.instagram))) {
                        errorMessage.setText(getString(R.string.enter_instagram_account_name));
                    } else if (accountType.equalsIgnoreCase(getString(R.string.twitter))) {
                        errorMessage.setText(getString(R.string.enter_twitter_account_name));
                    } else if (accountType.equalsIgnoreCase(getString(R.string.youtube))) {
                        errorMessage.setText(getString(R.string.enter_youtube_account_name));
                    } else if (accountType.equalsIgnoreCase(getString(R.string.tiktok))) {
                        errorMessage.setText(getString(R.string.enter_tiktok_account_name));
                    } else if (accountType.equalsIgnoreCase(getString(R.string.soundcloud))) {
                        errorMessage.setText(getString(R.string.enter_soundclound_account_name));
                    } else if (accountType.equalsIgnoreCase(getString(R.string.twitch))) {
                        errorMessage.setText(getString(R.string.enter_twitch_account_name));
                    } else if (accountType.equalsIgnoreCase(getString(R.string.snapchat))) {
                        errorMessage.setText(getString(R.string.enter_snapchat_account_name));
                    }
                    errorMessage.setVisibility(View.VISIBLE);
                } else {
                    accountlayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    // The field to fill is chosen from the list entry at position, not from
                    // accountType; the wheel listener sets both from the same entry.
                    if (socialMedia.get(position).equalsIgnoreCase(getString(R.string.facebook))) {
                        facebook = accountName.getText().toString().trim();
                        fb_layout.setVisibility(View.VISIBLE);
                        socialMedia.remove(position);
                    } else if (socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.instagram))) {
                        instagram = accountName.getText().toString().trim();
                        insta_layout.setVisibility(View.VISIBLE);
                        socialMedia.remove(position);
                    } else if (socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.twitter))) {
                        twitter = accountName.getText().toString().trim();
                        socialMedia.remove(position);
                        twitter_layout.setVisibility(View.VISIBLE);
                    } else if (socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.youtube))) {
                        youtube = accountName.getText().toString().trim();
                        socialMedia.remove(position);
                        youtube_layout.setVisibility(View.VISIBLE);

                    } else if (socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.tiktok))) {
                        tiktok = accountName.getText().toString().trim();
                        socialMedia.remove(position);
                        tiktok_layout.setVisibility(View.VISIBLE);

                    } else if (socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.soundcloud))) {
                        soundcloud = accountName.getText().toString().trim();
                        cloud_layout.setVisibility(View.VISIBLE);
                        socialMedia.remove(position);

                    } else if (socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.twitch))) {
                        twitch = accountName.getText().toString().trim();
                        twitch_layout.setVisibility(View.VISIBLE);
                        socialMedia.remove(position);
                    } else if (socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.snapchat))) {
                        snapchat = accountName.getText().toString().trim();
                        snapchat_layout.setVisibility(View.VISIBLE);
                        socialMedia.remove(position);
                    }

                    // Once every type has been used, the add button is hidden; closing any row
                    // shows it again.
                    if (socialMedia.size() == 0) {
                        add_social.setVisibility(View.GONE);
                    }

                    applyjob_dialog.dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyjob_dialog.dismiss();
            }
        });

        applyjob_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        applyjob_dialog.show();
    }

    /**
     * Rebuilds both price lists from scratch on every successful response, labelling each entry
     * with the currency text followed by the product price, and resets sel_price to 0 before
     * searching for the stored id. A false status or an unexpected response type shows an error
     * dialog and leaves the lists as they were.
     */
    public void getprice_webservice() {
        Services.getprices_list(this, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Price_Model) {
                    Price_Model getpricemodel = (Price_Model) response;
                    if (getpricemodel.getStatus()) {
                        if (getpricemodel != null) {
                            price = new ArrayList<>();
                            priceid = new ArrayList<>();
                            sel_price = 0;
                            for (int i = 0; i < getpricemodel.getData().size(); i++) {
                                price.add(getResources().getString(R.string.usd) + getpricemodel.getData().get(i).getProductPrice());
                                priceid.add(getpricemodel.getData().get(i).getId().toString());
                                // celecost holds the price id taken from the profile details. A
                                // match turns sel_price into the list position that the wheel
                                // pickers select. For example, with ids ["3","5","7"] and a
                                // stored id of 5, sel_price becomes 1. Without a match it stays 0.
                                if (priceid.get(i).equalsIgnoreCase(celecost)) {
                                    sel_price = i;
                                }
                            }
                        }
                    } else {
                        CheckValidations.geterror(Edittimelinevideos.this, getpricemodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Edittimelinevideos.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }
}
