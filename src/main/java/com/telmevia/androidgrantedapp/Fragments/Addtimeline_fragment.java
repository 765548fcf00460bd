/*
 * Loads the profile of the user whose id is stored in shared preferences, lets that user edit it,
 * and posts every field back in a single save call. The editable fields are title, description,
 * price, categories, social-media handles, profile image, profile video and best videos.
 * getcelebritydetail_webservice fills the views and the shared lists and JSON arrays, then
 * getprice_webservice builds the price wheel data. Dialogs, picker activities and onActivityResult
 * change those fields and switch the matching "on" flags that savecelebritytimeline_webservice
 * sends. One ExoPlayer at a time plays the profile video; releasePlayer saves its position before
 * each release so initializePlayer can resume there.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.Manifest;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.MyOptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Activities.Getaddtimeline_categories;
import com.telmevia.androidgrantedapp.Activities.PortrateActivity;
import com.telmevia.androidgrantedapp.Adapters.Bestvideosadapter;
import com.telmevia.androidgrantedapp.Adapters.Editbestvideosadapter;
import com.telmevia.androidgrantedapp.Adapters.Editcategories_adapter;
import com.telmevia.androidgrantedapp.Models.EdittimelineModel;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelineModel;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelinebstvideos;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelinecategorieslist;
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
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;
import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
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
 * Edits the stored profile and implements the callbacks its collaborators call back into. It is
 * passed as the listener to Editcategories_adapter, twice to Editbestvideosadapter and to
 * Permissions_msgdialog, and it registers itself as the AnalyticsListener of each player it
 * builds. Loading starts from setUserVisibleHint, or from onResume when the page became visible
 * before its view existed.
 */
public class Addtimeline_fragment extends Fragment implements Showerror, Videorecordingcall, Updatenotifications, View.OnClickListener, TextWatcher, Choosecategories, AnalyticsListener {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.profilepiclayout)
    CardView profilepiclayout;

    @BindView(R.id.celename)
    TextView celename;

    @BindView(R.id.celetitle)
    EditText celetitle;

    @BindView(R.id.reqprice)
    TextView reqprice;

    @BindView(R.id.profilepic)
    ImageView profilepic;

    @BindView(R.id.videolayout)
    RelativeLayout videolayout;

    @BindView(R.id.updateprofilevideo)
    ImageView updateprofilevideo;

    @BindView(R.id.addlayout)
    LinearLayout addlayout;

    @BindView(R.id.addmore)
    CardView addmore;

    @BindView(R.id.savebtn)
    RelativeLayout savebtn;

    @BindView(R.id.tellusmorm)
    EditText tellusmorm;

    @BindView(R.id.cractercount)
    TextView cractercount;

    @BindView(R.id.pro_videothumbnail)
    ImageView pro_videothumbnail;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.categoriesrecyclerview)
    RecyclerView categoriesrecyclerview;

    /**
     * Adapter over categorieslist; every change to that list is made in place and followed by
     * notifyDataSetChanged.
     */
    Editcategories_adapter editcategories_adapter;

    @BindView(R.id.error_titlemessage)
    TextView error_titlemessage;

    @BindView(R.id.error_tellusmoremessage)
    TextView error_tellusmoremessage;

    @BindView(R.id.error_pricemessage)
    TextView error_pricemessage;

    @BindView(R.id.title_layout)
    RelativeLayout title_layout;

    @BindView(R.id.tellusmorelayout)
    RelativeLayout tellusmorelayout;

    @BindView(R.id.celeimg)
    ImageView celeimg;

    @BindView(R.id.bestvideosrecyclerview)
    RecyclerView bestvideosrecyclerview;

    Bestvideosadapter bestvideosadapter;

    @BindView(R.id.profileic_layout)
    FrameLayout profileic_layout;

    /**
     * Set to this fragment in onCreateView and handed to CheckValidations.getadaptererror with
     * every error or success message.
     */
    Showerror showerror;

    /**
     * Created in onCreateView with this fragment as its listener; onRequestPermissionsResult uses
     * it to show the rationale and settings messages.
     */
    Permissions_msgdialog permissions_msgdialog;
    /**
     * The only live player; null whenever it has been released, and onResume and the scroll
     * listener test for that null.
     */
    SimpleExoPlayer player;
    /**
     * These three are written by releasePlayer and read by initializePlayer, so a re-created
     * player resumes at the saved point in the same paused or playing state. The saved position is
     * applied to whichever video is next initialized.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;

    @BindView(R.id.mainscrollview)
    NestedScrollView mainscrollview;

    /**
     * Leaves context null, and onCreateView reads context right away, so an instance must be built
     * with the Context constructor before its view is created.
     */
    public Addtimeline_fragment() {
    }

    Context context;
    LinearLayoutManager linearLayoutManager;
    Editbestvideosadapter editbestvideosadapter;
    /**
     * Holds the raw price id parsed from the profile response until getprice_webservice converts
     * it to an index in price and priceid. After that it is the index the price pickers open at,
     * and a price selection overwrites it.
     */
    int sel_price = 0;
    @BindView(R.id.sel_priceover_layout)
    FrameLayout sel_priceover_layout;

    /**
     * Stores the context that onCreateView and the service callbacks use for system services,
     * Glide and resources.
     */
    public Addtimeline_fragment(Context context) {
        this.context = context;
    }

    /**
     * True when the page was made visible before its view existed; onResume then performs the
     * load. It is cleared on each successful activity result and when the page is hidden.
     */
    boolean getdata = false;
    Intent intent;
    /**
     * Filled from the "height" and "width" extras of a profile video result; a portrait or square
     * size also loads the thumbnail image.
     */
    int vid_height = 0;
    int vid_width = 0;

    /**
     * Backs the category and best-video adapters. Both lists are only cleared and refilled in
     * place, never reassigned, so the instances the adapters were built with stay current.
     */
    ArrayList<GetCelebritydetails_edittimelinecategorieslist> categorieslist = new ArrayList<>();
    ArrayList<GetCelebritydetails_edittimelinebstvideos> bestvideos = new ArrayList<>();
    /**
     * Request code for the category chooser, used by both the add-layout click and choosecategory.
     */
    int choosecatcode = 10;

    /**
     * Request code that onRequestPermissionsResult matches before acting on the grant results.
     */
    private static int REQUEST_PERMISSION = 9012;
    /**
     * Set to "on" with the recorded video's id after a profile video result; a successful save
     * puts both back to "off" and "".
     */
    String provideoupdate = "off";
    String provideoid = "";
    /**
     * Each flag allows its permission dialog to show once; updatenotifications clears both so the
     * dialogs can appear again.
     */
    boolean permissiondialoge = false, settings_permissiondialoge = false;
    private PlayerView playerView;
    private MediaController ctlr;
    private Uri currentUri = null;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_GALLERY_PHOTO = 2;
    private String currentPhotoPath;
    /**
     * Change flags sent with the save, each "off" until the matching edit switches it to "on".
     */
    String category_update = "off";
    String profile_img_update = "off";
    String videos_update = "off";
    String from = "";
    /**
     * The chosen or captured image path; mPhotoFile, built from this path, is the image the save
     * call sends.
     */
    String final_image_path = "";
    /**
     * Wi-Fi address of the device in dotted form, filled in onCreateView and sent with every save.
     */
    String ip = "";
    /**
     * Recording time limits taken from the profile response and passed to the video recorder as
     * extras.
     */
    String video_time_limit = "", video_time_limit_min = "";
    File mPhotoFile = null;
    /**
     * Location of the current profile video; onResume re-creates the player from it when the
     * player was released and a load is pending.
     */
    String currentprofilepic = "";
    String currentprofile_vid = "";
    private static final String TAG = "Edittimelinevideos";
    /**
     * Ids of stored best videos removed on this screen, collected by removebstvideo and cleared
     * after a successful save.
     */
    JSONArray deleted_videos = new JSONArray();
    /**
     * Mirrors the ids in categorieslist; it is rebuilt whenever that list changes, sent with the
     * save and passed to the category chooser.
     */
    JSONArray categoriesids_list = new JSONArray();
    /**
     * Ids of best videos recorded since the last successful save, which clears it.
     */
    JSONArray bestvideosidslist = new JSONArray();
    /**
     * Set only once, on the first full grant, so the continue-after-grant step in
     * onRequestPermissionsResult runs only once per fragment instance.
     */
    boolean permissionsgrated = false;
    /**
     * Records which button asked for permissions, so the grant handler can continue that same
     * action: "profilepic", "uploadvideo" or "bestvideo".
     */
    String videoaction = "";
    AudioManager audio;
    // Whether the video tap muted the device-wide music stream; undone while the screen is away.
    boolean streammuted;
    String symbol = "$";
    /**
     * Social handles in the order the save sends them; an empty string means no account of that
     * kind.
     */
    String facebook = "";
    String instagram = "";
    String soundcloud = "";
    String tiktok = "";
    String twitch = "";
    String twitter = "";
    String youtube = "";
    String snapchat = "";
    /**
     * Display names of the platforms that still have no handle; this list feeds the add picker.
     * Adding a handle removes its name, removing a handle appends the name back, and the add
     * button is hidden while the list is empty.
     */
    ArrayList<String> socialMedia;
    /**
     * Parallel lists of display price and price id, matched by index. Both stay null until
     * getprice_webservice succeeds.
     */
    ArrayList<String> price;
    ArrayList<String> priceid;

    @Override
    public void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.e(TAG, "test1: oncreate ");


    }



    @BindView(R.id.socialmedia_layout)
    RelativeLayout socialmedia_layout;


    @BindView(R.id.close)
    CardView close;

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

    @BindView(R.id.add_social)
    ImageView add_social;


    @BindView(R.id.closefb)
    CardView closefb;

    @BindView(R.id.fb_layout)
    RelativeLayout fb_layout;

    @BindView(R.id.insta_layout)
    RelativeLayout insta_layout;

    /**
     * Price id sent with the save. Validation rejects it when it is empty after trimming.
     */
    String celecost = "";

    @BindView(R.id.pricelayout)
    RelativeLayout pricelayout;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_addtimeline_fragment, container, false);

        ButterKnife.bind(this, view);
        // The helper is initialized before any preference read in this fragment.
        SharedPreferenceHelper.initialize(context);
        showerror = this;

        // Reads the current Wi-Fi IPv4 address as an int through the application context and
        // formats it as four dotted numbers.
        int ipAddress = ((WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        ip = Formatter.formatIpAddress(ipAddress);

        // Kept so the clip-tap mute and the onPause and onResume handling all use the same audio
        // manager.
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        permissions_msgdialog = new Permissions_msgdialog(context, this);
        socialMedia = new ArrayList<>();

        // Lays the category chips out in wrapping rows from the start edge, centred vertically
        // within each row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems( AlignItems.CENTER);
        editcategories_adapter = new Editcategories_adapter(context, categorieslist,this);
        categoriesrecyclerview.setLayoutManager(layoutManager);
        categoriesrecyclerview.setAdapter(editcategories_adapter);

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // This fragment is passed twice because the adapter takes two separate listener
        // parameters.
        editbestvideosadapter = new Editbestvideosadapter(context, bestvideos, this, this);
        bestvideosrecyclerview.setLayoutManager(linearLayoutManager);
        bestvideosrecyclerview.setAdapter(editbestvideosadapter);

        playerView =  view.findViewById(R.id.video_view);
        // Clears any mute on the music stream each time the view is created, so a mute left over
        // from an earlier visit does not carry into a new one.
        AudioManager amanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);

        back.setOnClickListener(this);
        savebtn.setOnClickListener(this);
        profilepiclayout.setOnClickListener(this);
        updateprofilevideo.setOnClickListener(this);
        addlayout.setOnClickListener(this);
        addmore.setOnClickListener(this);
        sel_priceover_layout.setOnClickListener(this);
        videolayout.setOnClickListener(this);
        tellusmorm.addTextChangedListener(this);
        close.setOnClickListener(this);
        closefb.setOnClickListener(this);
        close_twitter.setOnClickListener(this);
        close_youtube.setOnClickListener(this);
        close_tik_tok.setOnClickListener(this);
        close_soundcloud.setOnClickListener(this);
        close_twitch.setOnClickListener(this);
        close_snapchat.setOnClickListener(this);
        add_social.setOnClickListener(this);

        // Pauses the profile video once the page is scrolled past it and resumes it near the top
        mainscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The test uses the previous scroll offset. Above 450 a playing video is paused;
                // at 450 or less a paused player is restarted on each scroll event, including one
                // the user stopped by tapping.
                if(oldScrollY > 450)
                {

                    if(player != null && player.isPlaying())
                    {
                        player.setPlayWhenReady(false);
                    }

                }
                else
                {

                    if(player != null && !player.isPlaying())
                    {
                        player.setPlayWhenReady(true);
                    }


                }
            }
        });

        return view;

    }


    String selectedItem = "";
    int pos = 0;
    int pricepos = 0;
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Each branch first records videoaction, so a permission grant that arrives later can
            // resume the same action.
            case R.id.profilepiclayout:
                videoaction = "profilepic";
                // CheckPermission returns false after starting a permission request; the image
                // chooser then opens from onRequestPermissionsResult instead of here.
                if (CheckPermission()) {
                    selectImage();
                }

                break;
            case R.id.updateprofilevideo:
                videoaction = "uploadvideo";
                if (CheckPermission()) {
                    // The player is released before the recorder opens, which saves its position
                    // and keeps two video surfaces from running at once.
                    releasePlayer();
                    Intent intent =  new Intent(context,PortrateActivity.class);
                    intent.putExtra("video","profilevideo");
                    intent.putExtra("videolimit",video_time_limit);
                    intent.putExtra("video_time_limit_min",video_time_limit_min);
                    // Request code 11 is shared by the profile and best-video recorders;
                    // onActivityResult tells their results apart by the "videotype" extra.
                    startActivityForResult(intent, 11);
                }

                break;

            case R.id.addlayout:
                releasePlayer();
                // The chooser receives the currently selected category ids as a JSON array string.
                Intent in =  new Intent(context,Getaddtimeline_categories.class);
                in.putExtra("from","edit");
                in.putExtra("categoriesids_list",categoriesids_list.toString());
                startActivityForResult(in,choosecatcode);
                break;

            case R.id.addmore:
                videoaction = "bestvideo";
                if (CheckPermission()) {
                    releasePlayer();
                    Intent intent1 =  new Intent(context,PortrateActivity.class);
                    intent1.putExtra("video","bestvideo");
                    intent1.putExtra("videolimit",video_time_limit);
                    intent1.putExtra("video_time_limit_min",video_time_limit_min);
                    startActivityForResult(intent1, 11);
                }
                break;

            case R.id.savebtn:
                Log.e(TAG, "onClick: "+celecost );

                // The check uses celecost, the selected price id, rather than the displayed price
                // text. It examines all three fields on every press, so every error shows
                // together.
                boolean isAllValid = caheckvalidation(celecost.trim(),celetitle.getText().toString().trim(),tellusmorm.getText().toString().trim());

                if(isAllValid)
                {
                    savecelebritytimeline_webservice(view);
                }

                break;
            case R.id.sel_priceover_layout:
                priceDialog();
                break;
            case R.id.videolayout:


                // Toggles the device music stream only on API 23 and above and only while the
                // video is playing; a paused or missing player leaves the mute state unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // streammuted records the new state so onPause can unmute and onResume can
                    // mute again.
                    if (audio.isStreamMute(AudioManager.STREAM_MUSIC)) {
                        if(player!=null)
                        {
                            if(player.isPlaying())
                            {
                                AudioManager amanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                                streammuted = false;
                            }
                        }

                    } else {

                        if(player!=null) {
                            if (player.isPlaying()) {
                                AudioManager amanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                                streammuted = true;
                            }
                        }

                    }


                }
                break;


            case R.id.add_social:
              socialMediaDialog();
                break;

            // Each close branch clears the handle, hides its row and appends the platform name to
            // the end of socialMedia. For example, closing Twitter when socialMedia is [Facebook,
            // YouTube] gives [Facebook, YouTube, Twitter].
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
            case R.id.close_tik_tok:
                tiktok = "";
                tiktok_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.tiktok));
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
            case R.id.close_snapchat:
                snapchat = "";
                snapchat_layout.setVisibility(View.GONE);
                socialMedia.add(getString(R.string.snapchat));
                add_social.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Shows a bottom dialog with a wheel of the platforms that have no handle. The wheel listener
     * stores the last item and index in selectedItem and pos, and Select passes those two fields
     * to showAddMediaDialog. Both are fields, so they keep their values between openings of the
     * dialog.
     */
    public void socialMediaDialog() {


        Typeface myCustomFont;
        // Arabic uses its own font; every other language setting uses the Latin font.
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("GE_Dinar_one_medium.ttf", getActivity());
        } else {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("Poppins_Regular.ttf", getActivity());
        }

        final Dialog dialog = new Dialog(getActivity(), R.style.SocialMediaDialogTheme);
        dialog.setContentView(R.layout.custom_pickeroptions);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        TextView submitBtn = dialog.findViewById(R.id.btnSubmit);
        TextView cancelBtn = dialog.findViewById(R.id.btnCancel);
        CustomWheelView wheelView = dialog.findViewById(R.id.options1);
        submitBtn.setText(getResources().getText(R.string.select).toString());
        cancelBtn.setText(getResources().getText(R.string.cancel).toString());

        cancelBtn.setTypeface(myCustomFont);
        submitBtn.setTypeface(myCustomFont);

        // The adapter and skin are set before the data and style, in the same order priceDialog
        // uses for the price wheel.
        wheelView.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        wheelView.setSkin(CustomWheelView.Skin.Holo);
        wheelView.setWheelData(socialMedia);
        CustomWheelView.WheelViewStyle style = new CustomWheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.typeface = myCustomFont;


        style.holoBorderColor  = ContextCompat.getColor(getActivity(), R.color.viewline);

        wheelView.setStyle(style);


        // The wheel opens on the middle entry by integer division: five entries select index 2 and
        // four entries also select index 2.
        if(socialMedia.size() >0)
        {
            wheelView.setSelection(socialMedia.size()/2);
        }



        // The index is kept together with the name because showAddMediaDialog looks the platform
        // up again in socialMedia by that index.
        wheelView.setOnWheelItemSelectedListener(new CustomWheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                selectedItem = socialMedia.get(position);
                pos = position;
                Log.e("SelectedItem", position+"-->"+selectedItem);

            }
        });
        // The dialog is dismissed before the handle dialog opens, so only one dialog is on screen
        // at a time.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showAddMediaDialog(selectedItem,pos);

            }

        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });

        dialog.show();
    }


    /**
     * Shows the same platform list through Mycustompicker and passes the chosen index and its name
     * to showAddMediaDialog.
     */
    public void socialmedia_bottomsheet() {
        Typeface myCustomFont;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("GE_Dinar_one_medium.ttf", getActivity());
        } else {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("Poppins_Regular.ttf", getActivity());
        }

        Mycustompicker singlePicker = new Mycustompicker<>(getActivity());
        singlePicker.show();
        singlePicker.setPicker(socialMedia);
        singlePicker.setSubmitButtonText(getResources().getText(R.string.select).toString());
        singlePicker.setCancelButtonText(getResources().getText(R.string.cancel).toString());
        singlePicker.setTitle("");
        singlePicker.setCustomFont(myCustomFont);
        singlePicker.setCyclic(false);
        singlePicker.setSelectOptions(sel_price);
        singlePicker.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                Log.e("OnSelect", options1 + "-->" + option2 + "-->" + options3);
                showAddMediaDialog(socialMedia.get(options1),options1);

            }
        });

    }

    @BindView(R.id.snapchat_layout)
    RelativeLayout snapchat_layout;

    @BindView(R.id.cloud_layout)
    RelativeLayout cloud_layout;

    @BindView(R.id.youtube_layout)
    RelativeLayout youtube_layout;

    @BindView(R.id.tiktok_layout)
    RelativeLayout tiktok_layout;

    @BindView(R.id.twitch_layout)
    RelativeLayout twitch_layout;

    @BindView(R.id.twitter_layout)
    RelativeLayout twitter_layout;

    /**
     * Asks for the handle of one platform. accounttype chooses the title and the empty-field
     * message, while position picks the entry in socialMedia that receives the handle and is then
     * removed. A successful add shows that platform's row, removes its name from the picker list
     * and closes the dialog; an empty field keeps the dialog open with an error.
     */
    private void showAddMediaDialog( String accounttype,int position) {

        final Dialog dialog = new Dialog(getActivity(), R.style.SocialMediaDialogTheme);
        dialog.setContentView(R.layout.add_social_media_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);


        TextView addacount = dialog.findViewById(R.id.add);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView errorMessage = dialog.findViewById(R.id.errorMessage);
        EditText accountName = dialog.findViewById(R.id.accountName);
        ImageView close = dialog.findViewById(R.id.close);

        RelativeLayout accountlayout = dialog.findViewById(R.id.accountlayout);

        accountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The error styling is cleared once the field is non-empty; it is shown again only
                // by pressing add.
                if (s.toString().length() > 0) {
                    accountlayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
                    errorMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each platform is matched by case-insensitive comparison with its localized name. A name
        // that matches none of them leaves the layout's default title.
        if(accounttype.equalsIgnoreCase(getString(R.string.facebook)))
        {
            tvTitle.setText(getString(R.string.enter_facebook_account_name));
        }

        if(accounttype.equalsIgnoreCase(getString(R.string.instagram)))
        {
            tvTitle.setText(getString(R.string.enter_instagram_account_name));
        }


        if(accounttype.equalsIgnoreCase(getString(R.string.twitter)))
        {
            tvTitle.setText(getString(R.string.enter_twitter_account_name));
        }

        if(accounttype.equalsIgnoreCase(getString(R.string.youtube)))
        {
            tvTitle.setText(getString(R.string.enter_youtube_account_name));
        }

        if(accounttype.equalsIgnoreCase(getString(R.string.tiktok)))
        {
            tvTitle.setText(getString(R.string.enter_tiktok_account_name));
        }

        if(accounttype.equalsIgnoreCase(getString(R.string.soundcloud)))
        {
            tvTitle.setText(getString(R.string.enter_soundclound_account_name));
        }

        if(accounttype.equalsIgnoreCase(getString(R.string.twitch)))
        {
            tvTitle.setText(getString(R.string.enter_twitch_account_name));
        }

        if(accounttype.equalsIgnoreCase(getString(R.string.snapchat)))
        {
            tvTitle.setText(getString(R.string.enter_snapchat_account_name));
        }



        addacount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length test runs on the untrimmed text, so input made only of spaces passes
                // and is stored after trimming.
                if (accountName.getText().toString().length() == 0) {
                    accountlayout.setBackground(getResources().getDrawable(R.drawable.errorbg));

                    if(accounttype.equalsIgnoreCase(getString(R.string.facebook)))
                    {
                        errorMessage.setText(getString(R.string.enter_facebook_account_name));
                    }

                    else
                    {
                        if(accounttype.equalsIgnoreCase(getString(R.string.instagram)))
                        {
                            errorMessage.setText(getString(R.string.enter_instagram_account_name));
                        }
                        else if(accounttype.equalsIgnoreCase(getString(R.string.twitter)))
                        {
                            errorMessage.setText(getString(R.string.enter_twitter_account_name));
                        }

                        else if(accounttype.equalsIgnoreCase(getString(R.string.youtube)))
                        {
                            errorMessage.setText(getString(R.string.enter_youtube_account_name));
                        }

                        else if(accounttype.equalsIgnoreCase(getString(R.string.tiktok)))
                        {
                            errorMessage.setText(getString(R.string.enter_tiktok_account_name));
                        }

                        else if(accounttype.equalsIgnoreCase(getString(R.string.soundcloud)))
                        {
                            errorMessage.setText(getString(R.string.enter_soundclound_account_name));
                        }

                        else if(accounttype.equalsIgnoreCase(getString(R.string.twitch)))
                        {
                            errorMessage.setText(getString(R.string.enter_twitch_account_name));
                        }

                        else if(accounttype.equalsIgnoreCase(getString(R.string.snapchat)))
                        {
                            errorMessage.setText(getString(R.string.enter_snapchat_account_name));
                        }
                    }

                    errorMessage.setVisibility(View.VISIBLE);
                } else {


                    accountlayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));

                    // The platform comes from socialMedia at position, not from accounttype. Every
                    // match removes exactly that entry, so the list shrinks by one for each handle
                    // added.
                    if(socialMedia.get(position).equalsIgnoreCase(getString(R.string.facebook)))
                    {
                        facebook = accountName.getText().toString().trim();
                        fb_layout.setVisibility(View.VISIBLE);
                        socialMedia.remove(position);
                    }

                    else
                    {
                        // The remaining branches check the size before get, so a position past the
                        // end adds nothing and only closes the dialog.
                        if(socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.instagram)))
                        {
                            instagram = accountName.getText().toString().trim();
                            insta_layout.setVisibility(View.VISIBLE);
                            socialMedia.remove(position);
                        }
                        else if(socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.twitter)))
                        {
                            twitter = accountName.getText().toString().trim();
                            socialMedia.remove(position);
                            twitter_layout.setVisibility(View.VISIBLE);
                        }

                        else if(socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.youtube)))
                        {
                            youtube = accountName.getText().toString().trim();
                            socialMedia.remove(position);
                            youtube_layout.setVisibility(View.VISIBLE);
                        }

                        else if(socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.tiktok)))
                        {
                            tiktok = accountName.getText().toString().trim();
                            socialMedia.remove(position);
                            tiktok_layout.setVisibility(View.VISIBLE);
                        }

                        else if(socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.soundcloud)))
                        {
                            soundcloud = accountName.getText().toString().trim();
                            cloud_layout.setVisibility(View.VISIBLE);
                            socialMedia.remove(position);
                        }

                        else if(socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.twitch)))
                        {
                            twitch = accountName.getText().toString().trim();
                            twitch_layout.setVisibility(View.VISIBLE);
                            socialMedia.remove(position);
                        }

                        else if(socialMedia.size() > position && socialMedia.get(position).equalsIgnoreCase(getString(R.string.snapchat)))
                        {
                            snapchat = accountName.getText().toString().trim();
                            snapchat_layout.setVisibility(View.VISIBLE);
                            socialMedia.remove(position);
                        }
                    }

                    // The add button stays hidden until a close button or a reload appends a name
                    // again.
                    if(socialMedia.size() ==0)
                    {
                        add_social.setVisibility(View.GONE);
                    }

                    dialog.dismiss();

                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        dialog.show();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the description length followed by the limit suffix. For example, 42 characters give
     * "42" plus the suffix, with the number formatted through translate_apicontent when the
     * language is Arabic.
     */
    @Override
    public void afterTextChanged(Editable s) {
        cractercount.setText(translate_apicontent(String.valueOf(s.length())) + context.getResources().getString(R.string.total350));
    }



    /**
     * Clears the category, best-video and platform lists and the category ids before the request,
     * so refilling from the response does not add to stale entries. The response handler fills the
     * views and then calls getprice_webservice.
     */
    public void getcelebritydetail_webservice() {
        SharedPreferenceHelper.initialize(context);
        // The adapters are notified only when the response brings entries, so an empty result
        // leaves them showing cleared lists until their next redraw.
        categoriesids_list = new JSONArray();
        categorieslist.clear();
        bestvideos.clear();
        socialMedia.clear();
        Services.getceledetail(getActivity(),
                SharedPreferenceHelper.get("UserId"),
                new GetResponseCallback() {
                    @Override
                    public void onResponse( Object response) {
                        if (response instanceof GetCelebritydetails_edittimelineModel) {
                            GetCelebritydetails_edittimelineModel celebritydetails_edittimelineModel = (GetCelebritydetails_edittimelineModel) response;
                            // A false status shows the server message; a response of any other
                            // type counts as a network error.
                            if (celebritydetails_edittimelineModel.getStatus()) {
                                if (celebritydetails_edittimelineModel != null) {



                                    mainscrollview.smoothScrollTo(0,0);
                                    celename.setText(celebritydetails_edittimelineModel.getData().getFirstname() + " " +
                                            celebritydetails_edittimelineModel.getData().getLastname());

                                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                                        reqprice.setText(celebritydetails_edittimelineModel.getData().getPrice() +  getResources().getString(R.string.usd));
                                    } else {
                                        reqprice.setText(getResources().getString(R.string.usd) + celebritydetails_edittimelineModel.getData().getPrice());
                                    }

                                    // The id is parsed, which throws NumberFormatException on a
                                    // non-numeric id. celecost takes the parsed form, so "07"
                                    // becomes "7".
                                    if(!celebritydetails_edittimelineModel.getData().getPrice_id().isEmpty())
                                    {
                                        sel_price = Integer.parseInt(celebritydetails_edittimelineModel.getData().getPrice_id());
                                        // sel_price must hold the raw id before
                                        // getprice_webservice runs, because that method looks the
                                        // id up in the fetched list to turn it into an index.
                                        celecost = String.valueOf(Integer.parseInt(celebritydetails_edittimelineModel.getData().getPrice_id()));
                                    }

                                    video_time_limit = celebritydetails_edittimelineModel.getData().getVideo_time_limit();
                                    video_time_limit_min = celebritydetails_edittimelineModel.getData().getVideo_time_limit_min();
                                    celetitle.setText(celebritydetails_edittimelineModel.getData().getTitle());
                                    tellusmorm.setText(celebritydetails_edittimelineModel.getData().getDescription());
                                    cractercount.setText(translate_apicontent(String.valueOf(celebritydetails_edittimelineModel.getData().getDescription().length())) + context.getResources().getString(R.string.total350));
                                    currentprofilepic = celebritydetails_edittimelineModel.getData().getProfileImg();
                                    currentprofile_vid = celebritydetails_edittimelineModel.getData().getProfileVideo();

                                    Glide.with(context).load(celebritydetails_edittimelineModel.getData().getProfileImg()).into(profilepic);

                                    // With categories present the add layout is hidden and the ids
                                    // are rebuilt from the response; with none the layout shows
                                    // and the id list is empty.
                                    if(celebritydetails_edittimelineModel.getData().getCategories().size() > 0)
                                    {
                                        addlayout.setVisibility(View.GONE);
                                        categoriesids_list = new JSONArray();
                                        for(int i=0;i<celebritydetails_edittimelineModel.getData().getCategories().size();i++) {
                                            categoriesids_list.put(celebritydetails_edittimelineModel.getData().getCategories().get(i).getId());
                                        }

                                        categorieslist.addAll(celebritydetails_edittimelineModel.getData().getCategories());
                                        editcategories_adapter.notifyDataSetChanged();
                                    }

                                    else
                                    {
                                        categoriesids_list = new JSONArray();
                                        addlayout.setVisibility(View.VISIBLE);
                                    }

                                    // When the response has no best videos, the add-more card is
                                    // shown and the cleared list stays empty.
                                    if(celebritydetails_edittimelineModel.getData().getBestvideos().size() >0)
                                    {

                                        addmore.setVisibility(View.GONE);
                                        bestvideos.addAll(celebritydetails_edittimelineModel.getData().getBestvideos());
                                        editbestvideosadapter.notifyDataSetChanged();

                                    }
                                    else
                                    {
                                        addmore.setVisibility(View.VISIBLE);
                                    }


                                    // Any player is released before a new one is built for the
                                    // stored video; without a video the profile image is shown in
                                    // its place.
                                    if(!celebritydetails_edittimelineModel.getData().getProfileVideo().isEmpty())
                                    {
                                        releasePlayer();
                                        celeimg.setVisibility(View.GONE);
                                        initializePlayer(celebritydetails_edittimelineModel.getData().getProfileVideo(),vid_height,vid_width);
                                    }
                                    else
                                    {
                                        celeimg.setVisibility(View.VISIBLE);
                                        Glide.with(context).load(celebritydetails_edittimelineModel.getData().getProfileImg())
                                                .apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.placeholder)).error(getResources().getDrawable(R.drawable.placeholder)))
                                                .into(celeimg);
                                    }





                                    // Requested only after sel_price has been set from this
                                    // response; see the note on sel_price.
                                    getprice_webservice();



                                    //socialmedia

                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getFacebook().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.facebook));
                                        fb_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        facebook = celebritydetails_edittimelineModel.getData().getSocialMedia().getFacebook();
                                    }

                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getInstagram().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.instagram));
                                        insta_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        instagram = celebritydetails_edittimelineModel.getData().getSocialMedia().getInstagram();
                                    }


                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getTwitter().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.twitter));
                                        twitter_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        twitter = celebritydetails_edittimelineModel.getData().getSocialMedia().getTwitter();
                                    }


                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getYoutube().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.youtube));
                                        youtube_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        youtube = celebritydetails_edittimelineModel.getData().getSocialMedia().getYoutube();
                                    }


                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getTiktok().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.tiktok));
                                        tiktok_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        tiktok = celebritydetails_edittimelineModel.getData().getSocialMedia().getTiktok();
                                    }


                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getSoundcloud().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.soundcloud));
                                        cloud_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        soundcloud = celebritydetails_edittimelineModel.getData().getSocialMedia().getSoundcloud();
                                    }


                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getTwitch().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.twitch));
                                        twitch_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        twitch = celebritydetails_edittimelineModel.getData().getSocialMedia().getTwitch();
                                    }


                                    if(celebritydetails_edittimelineModel.getData().getSocialMedia().getSnapchat().equalsIgnoreCase(""))
                                    {
                                        socialMedia.add(getString(R.string.snapchat));
                                        snapchat_layout.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        snapchat = celebritydetails_edittimelineModel.getData().getSocialMedia().getSnapchat();
                                    }


                                    // The add button is shown only while at least one platform has
                                    // no handle.
                                    if(socialMedia.size() ==0)
                                    {
                                        add_social.setVisibility(View.GONE);
                                    }

                                    else
                                    {
                                        add_social.setVisibility(View.VISIBLE);
                                    }


                                }
                            } else {

                                // The server message is shown with the failure title and an empty
                                // tag.
                                CheckValidations.getadaptererror(context, celebritydetails_edittimelineModel.getMessage(), showerror, getResources().getString(R.string.fail),"");

                            }
                        } else {
                            // A response that is not the expected model, including a null one, is
                            // reported as a network error.
                            CheckValidations.getadaptererror(context, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail),"");
                        }
                    }
                });

    }


    /**
     * Offers camera, gallery or cancel. The tapped option is identified by comparing its text with
     * the same string resources, so the three labels must stay distinct.
     */
    private void selectImage() {
        final CharSequence[] options = {getResources().getString(R.string.takephoto), getResources().getString(R.string.choosefrom), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Html.fromHtml("<b><i>" + getResources().getString(R.string.add_photo) + "</i><b>"));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int item) {
                // The camera path writes into a file made by createImageFile, and the gallery path
                // returns a content URI; both arrive in onActivityResult.
                if (options[item].equals(getResources().getString(R.string.takephoto))) {
                    dispatchTakePictureIntent();
                } else if (options[item].equals(getResources().getString(R.string.choosefrom))) {

                    // Gallery results come back with REQUEST_GALLERY_PHOTO and are resolved to a
                    // file path in onActivityResult.
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, REQUEST_GALLERY_PHOTO);

                } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }



    /**
     * Handles results from the camera, the gallery, the category chooser and both video recorders;
     * results that are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            Log.e(TAG, "setUserVisibleHint 1");
            // onResume runs after this result is delivered, and clearing getdata keeps it from
            // reloading the profile over the edits just made.
            getdata = false;
            if (requestCode == REQUEST_TAKE_PHOTO) {

                // currentPhotoPath was set by createImageFile before the camera opened, so the
                // photo path is taken from that field rather than from the result intent.
                File file = new File(currentPhotoPath);
                currentUri = Uri.parse(currentPhotoPath);
                BitmapFactory.decodeFile(file.getAbsolutePath());
                final_image_path = currentUri.toString();
                profile_img_update = "on";
                mPhotoFile = new File(currentUri.toString());
                Glide.with(Addtimeline_fragment.this).load(currentUri.toString()).into(profilepic);

            } else if (requestCode == REQUEST_GALLERY_PHOTO) {

                // The gallery's content URI is turned into a file path through the DATA column of
                // the first cursor row, and that path is used for both the preview and the upload.
                Uri selectedImageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                // mPhotoFile is built from the resolved path, the same way the camera branch
                // builds it.
                currentUri = Uri.parse(picturePath);

                final_image_path = currentUri.toString();
                profile_img_update = "on";

                mPhotoFile = new File(final_image_path);
                Glide.with(this).load(currentUri.toString()).into(profilepic);

            } else if (requestCode == choosecatcode) {
                // The chooser returns parallel lists: "resultids" as numeric strings and "result"
                // as names with the same index. For example, ids ["3","8"] and names ["A","B"]
                // give two categories with ids 3 and 8.
                categorieslist.clear();
                categoriesids_list = new JSONArray();
                // Item i of "resultids" must parse as an integer, and "result" needs at least as
                // many entries.
                for(int i=0;i<data.getStringArrayListExtra("resultids").size();i++)
                {
                    GetCelebritydetails_edittimelinecategorieslist getCelebritydetails_edittimelinecategorieslist  = new GetCelebritydetails_edittimelinecategorieslist();
                    getCelebritydetails_edittimelinecategorieslist.setId(Integer.valueOf(data.getStringArrayListExtra("resultids").get(i)));
                    getCelebritydetails_edittimelinecategorieslist.setName(data.getStringArrayListExtra("result").get(i));
                    categorieslist.add(getCelebritydetails_edittimelinecategorieslist);
                }
                for(int k=0;k<categorieslist.size();k++)
                {
                    categoriesids_list.put(categorieslist.get(k).getId());
                }

                // Any chooser result marks the categories as changed, even if the selection is the
                // same.
                category_update = "on";

                if(data.getStringArrayListExtra("result").size() ==0)
                {
                    addlayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    addlayout.setVisibility(View.GONE);
                }

                editcategories_adapter.notifyDataSetChanged();


            } else if (requestCode == 11) {

                // A best-video result appends the new id to the upload list and adds a tile that
                // has only the id and thumbnail.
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
                    // Every other video type is taken as the profile video; its id is stored for
                    // the save even when the "thumbnail" extra is empty.
                    provideoupdate = "on";
                    provideoid = String.valueOf(data.getIntExtra("id", 0));
                    // Here "thumbnail" carries the playable video location; "thumbnailimg" is the
                    // still image.
                    if (!data.getStringExtra("thumbnail").isEmpty())
                    {
                        celeimg.setVisibility(View.GONE);
                        currentprofile_vid = data.getStringExtra("thumbnail");
                        vid_height = Integer.parseInt(data.getStringExtra("height"));
                        vid_width = Integer.parseInt(data.getStringExtra("width"));

                        // The still image is loaded only for portrait or square video, for example
                        // height 1280 with width 720, or 720 with 720.
                        if(vid_height > vid_width || vid_height == vid_width) {

                            Log.e(TAG, "onActivityResult1: ");

                            Glide.with(context)
                                    .load(data.getStringExtra("thumbnailimg"))
                                    .override(10,10)
                                    .into(pro_videothumbnail);


                        }



                        // Builds the player for the new video without releasing the old one first,
                        // unlike the response handlers.
                        initializePlayer(data.getStringExtra("thumbnail"),vid_height,vid_width);
                    }

                }


            }
        }
    }


    /**
     * Returns true when every listed permission is held, or always below API 23. Otherwise it
     * requests all five at once and returns false, and the caller's action continues in
     * onRequestPermissionsResult.
     */
    public boolean CheckPermission() {
        String[] permission = {
                android.Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };

        // Runtime permission requests exist only from API 23, so older versions return true here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!checkAllGrantedOrNot(permission)) {
                requestPermissions(permission, REQUEST_PERMISSION);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Checks every permission without stopping early and returns false if any one is missing.
     */
    private boolean checkAllGrantedOrNot(String[] permission) {

        boolean flag = true;
        for (String s : permission) {
            boolean has_permission = hasPermission(context, s);
            if (!has_permission)
                flag = false;
        }

        return flag;
    }




    /**
     * Reports whether the permission is granted to this app or to the process calling it.
     */
    public boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each entry in grantResults is handled separately, so a response with mixed grants and
     * denials can run both branches. A grant continues the pending action only when all
     * permissions are now held; a denial shows the settings message or the rationale message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {

            for (int grantResult : grantResults) {

                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    String[] permission = {
                            android.Manifest.permission.INTERNET,
                            Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    };

                    // permissionsgrated makes the continue step run at most once even when several
                    // entries are grants.
                    if (!permissionsgrated && checkAllGrantedOrNot(permission)) {

                        permissionsgrated = true;

                        // An "uploadvideo" action continues here into the profile video recorder,
                        // and a "bestvideo" action from the add-more button into the best video
                        // recorder. Every other action opens the image chooser.
                        if (videoaction.equalsIgnoreCase("uploadvideo")) {

                            releasePlayer();
                            Intent intent =  new Intent(context,PortrateActivity.class);
                            intent.putExtra("video","profilevideo");
                            intent.putExtra("videolimit",video_time_limit);
                            intent.putExtra("video_time_limit_min",video_time_limit_min);
                            startActivityForResult(intent, 11);
                        }

                        else if (videoaction.equalsIgnoreCase("bestvideo")) {
                            addvideo();
                        }

                        else {
                            selectImage();
                        }

                    }

                } else {

                    // After a denial, shouldShowRequestPermissionRationale returns false for a
                    // permission the user has blocked for good. When that holds for all four, the
                    // message sends the user to settings instead of asking again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {


                        // Each message shows at most once until updatenotifications clears its
                        // flag.
                        if (!settings_permissiondialoge) {
                            settings_permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.settings_permission), getResources().getString(R.string.gotosettings));
                        }


                    } else {

                        // At least one permission can still be requested, so the rationale text is
                        // shown.
                        if (!permissiondialoge) {
                            permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.media_permissiondesc), getResources().getString(R.string.gotosettings));

                        }

                    }


                }

            }

        }
    }

    /**
     * Opens the camera only when an app can handle the capture intent. The full-size image is
     * written to a file exposed through this app's FileProvider authority.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If the file cannot be created, photoFile stays null, so no camera is launched
                // and the error is shown to the user.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // EXTRA_OUTPUT makes the camera write into the prepared file; onActivityResult
                // reads it back through currentPhotoPath.
                Uri photoURI = FileProvider.getUriForFile(context, "com.telmevia.androidgrantedapp.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            } else {
                CheckValidations.getadaptererror(context, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "");
            }
        }
    }

    /**
     * Creates an empty JPEG named "JPEG_" plus a yyyyMMdd_HHmmss stamp, inside a subfolder of the
     * public Pictures directory. It stores the path in currentPhotoPath and returns null when the
     * folder cannot be made.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The folder name is used exactly as written, trailing dot included.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Granted_app_images.");
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }

        // createTempFile adds a unique number after the prefix, so two captures within the same
        // second still get separate files.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // The camera result branch depends on this field, so it must be set before the camera
        // activity starts.
        currentPhotoPath = image.getAbsolutePath();
        currentUri = Uri.parse(currentPhotoPath);
        return image;
    }



    /**
     * Sends the whole edit state in one request: user id, price id, title, description, address,
     * image flag and file, video flag and id, category flag and ids, best-video flag with new and
     * deleted ids, and all eight social handles. On success it clears the pending video lists,
     * resets the profile video flag and refreshes the screen from the response.
     */
    public void savecelebritytimeline_webservice(View view) {
        Services.savecelebrityprofile(getActivity(),
                SharedPreferenceHelper.get("UserId"),
                celecost,
                celetitle.getText().toString(),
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
                    public void onResponse( Object response) {
                        if (response instanceof EdittimelineModel) {
                            EdittimelineModel edittimelineModel = (EdittimelineModel) response;
                            Log.e(TAG, "onResponse: "+new Gson().toJson(edittimelineModel) );
                            if (edittimelineModel.getStatus()) {
                                // The pending new and deleted video ids are cleared only on
                                // success, so a failed save keeps them for the next attempt.
                                deleted_videos = new JSONArray();
                                bestvideosidslist = new JSONArray();
                                if (edittimelineModel != null) {
                                    // Resetting the profile video flag keeps a later save from
                                    // sending the same video id again.
                                    provideoupdate = "off";
                                    provideoid = "";
                                    celename.setText(edittimelineModel.getData().getFirstname() + " " +
                                            edittimelineModel.getData().getLastname());
                                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                                        reqprice.setText(edittimelineModel.getData().getPrice() + getResources().getString(R.string.usd));
                                    } else {
                                        reqprice.setText(getResources().getString(R.string.usd) + edittimelineModel.getData().getPrice());
                                    }
                                    // Only the maximum time limit is refreshed from this response;
                                    // the minimum keeps the value from the last profile load.
                                    video_time_limit = edittimelineModel.getData().getVideo_time_limit();
                                    celetitle.setText(edittimelineModel.getData().getTitle());
                                    tellusmorm.setText(edittimelineModel.getData().getDescription());
                                    cractercount.setText(translate_apicontent(String.valueOf(edittimelineModel.getData().getDescription().length())) + getResources().getString(R.string.total350));
                                    currentprofilepic = edittimelineModel.getData().getProfileImg();
                                    currentprofile_vid = edittimelineModel.getData().getProfileVideo();

                                    Glide.with(context).load(edittimelineModel.getData().getProfileImg()).into(profilepic);

                                    // Both the category list and its ids are rebuilt from the
                                    // response, so they match what the server stored.
                                    if(edittimelineModel.getData().getCategories().size() > 0)
                                    {
                                        addlayout.setVisibility(View.GONE);
                                        categoriesids_list = new JSONArray();
                                        categorieslist.clear();
                                        for(int i=0;i<edittimelineModel.getData().getCategories().size();i++) {
                                            categoriesids_list.put(edittimelineModel.getData().getCategories().get(i).getId());
                                        }
                                        categorieslist.addAll(edittimelineModel.getData().getCategories());
                                        editcategories_adapter.notifyDataSetChanged();
                                    }

                                    else
                                    {
                                        categoriesids_list = new JSONArray();
                                        addlayout.setVisibility(View.VISIBLE);
                                    }

                                    // Best videos are replaced only when the response has some; an
                                    // empty list leaves the current tiles and the add-more card as
                                    // they are.
                                    if(edittimelineModel.getData().getBestvideos().size() >0)
                                    {

                                        bestvideos.clear();
                                        addmore.setVisibility(View.GONE);
                                        bestvideos.addAll(edittimelineModel.getData().getBestvideos());
                                        editbestvideosadapter.notifyDataSetChanged();

                                    }
                                    // Scrolls to the top so the refreshed header and video are in
                                    // view.
                                    mainscrollview.smoothScrollTo(0,0);

                                    // Any existing player is released before a new one is built
                                    // from the stored video; without a video the spinner is hidden
                                    // as well.
                                    if(!edittimelineModel.getData().getProfileVideo().isEmpty())
                                    {
                                        releasePlayer();
                                        celeimg.setVisibility(View.GONE);
                                        initializePlayer(edittimelineModel.getData().getProfileVideo(),vid_height,vid_width);
                                    }
                                    else
                                    {
                                        releasePlayer();
                                        progress.setVisibility(View.GONE);
                                        celeimg.setVisibility(View.VISIBLE);
                                        Glide.with(context).load(edittimelineModel.getData().getProfileImg())
                                                .apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.placeholder)).error(getResources().getDrawable(R.drawable.placeholder)))
                                                .into(celeimg);

                                    }







                                    // The success title and the "savecelpro" tag are passed along
                                    // with the server's message.
                                    CheckValidations.getadaptererror(context, edittimelineModel.getMessage(), showerror, getResources().getString(R.string.success),"savecelpro");

                                }

                            } else {

                                // On a false status the pending video ids have already been kept,
                                // since they are cleared only in the success branch.
                                CheckValidations.getadaptererror(context, edittimelineModel.getMessage(), showerror, getResources().getString(R.string.fail),"");

                            }
                        } else {



                            CheckValidations.getadaptererror(context, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail),"");
                        }
                    }
                });

    }


    @Override
    public void showerror(String errormsg, String type) {

    }

    /**
     * Opens the category chooser the same way the add layout does, but leaves the player running.
     */
    @Override
    public void choosecategory() {
        Intent in = new Intent(context, Getaddtimeline_categories.class);
        in.putExtra("from", "edit");
        in.putExtra("categoriesids_list", categoriesids_list.toString());
        startActivityForResult(in, choosecatcode);
    }

    /**
     * Logs the argument only. The ids are rebuilt from this fragment's categorieslist, so they
     * reflect the removal only if that list has already been changed, and the change is flagged
     * for the next save.
     */
    @Override
    public void removeecategory( ArrayList<GetCelebritydetails_edittimelinecategorieslist> getCelebritydetails_edittimelinecategorieslists) {
        Log.e(TAG, "removeecategory: "+new Gson().toJson(getCelebritydetails_edittimelinecategorieslists));
        // Rebuilding from the list keeps the ids and the shown chips the same length and order.
        categoriesids_list = new JSONArray();
        for(int i=0;i<categorieslist.size();i++) {
            categoriesids_list.put(categorieslist.get(i).getId());
        }
        category_update = "on";
    }

    /**
     * Marks the best videos as changed. An id containing "v_" is queued for deletion, and the same
     * id is dropped from the ids recorded since the last save.
     */
    @Override
    public void removebstvideo(String s) {

        videos_update = "on";
        // Only ids with the "v_" marker go into the deleted list; new uploads, whose ids came from
        // getIntExtra, do not.
        if (s.contains("v_")) {
            deleted_videos.put(s);
        }

        try {
            // getString returns the text form of each stored int, so removing "57" from [12, 57]
            // drops index 1.
            for (int i = 0; i < bestvideosidslist.length(); i++) {

                if (s.equalsIgnoreCase(bestvideosidslist.getString(i))) {
                    bestvideosidslist.remove(i);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callback that opens the best-video recorder directly, without a permission check; the
     * add-more button and the grant handler also reach it.
     */
    @Override
    public void addvideo() {
        releasePlayer();
        Intent intent =  new Intent(context,PortrateActivity.class);
        intent.putExtra("video","bestvideo");
        intent.putExtra("videolimit",video_time_limit);
        intent.putExtra("video_time_limit_min",video_time_limit_min);
        startActivityForResult(intent, 11);

    }


   /**
    * Checks that the price id is set, the title has at least 5 characters and the description is
    * not empty. Each field's error is set or cleared on every call, so fixed fields lose their
    * error when the others are checked. For example, a title "Hi" shows the length error instead
    * of the required error.
    */
   public boolean caheckvalidation( String celecost,String  title,String description)
   {

       Log.e(TAG, "caheckvalidation: "+celecost );

       boolean isValidate = true;

       // celecost arrives already trimmed from the save click.
       if (celecost.isEmpty()) {
           pricelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
           error_pricemessage.setVisibility(View.VISIBLE);
           error_pricemessage.setText(getResources().getString(R.string.price));
           isValidate = false;
       } else {
           pricelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
           error_pricemessage.setVisibility(View.GONE);

       }

       // Empty is checked first, so an empty title gets the required message and not the length
       // message.
       if (title.isEmpty()) {
           title_layout.setBackground(getResources().getDrawable(R.drawable.errorbg));
           error_titlemessage.setVisibility(View.VISIBLE);
           error_titlemessage.setText(getResources().getString(R.string.reqtitle));
           isValidate = false;
       } else if(title.length() < 5)
       {
           title_layout.setBackground(getResources().getDrawable(R.drawable.errorbg));
           error_titlemessage.setVisibility(View.VISIBLE);
           error_titlemessage.setText(getResources().getString(R.string.reqtitlelimit));
           isValidate = false;
       }

       else {
           title_layout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
           error_titlemessage.setVisibility(View.GONE);

       }

       // There is no length check for the description here; the counter only shows the length.
       if (description.isEmpty()) {
           tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.errorbg));
           error_tellusmoremessage.setVisibility(View.VISIBLE);
           error_tellusmoremessage.setText(getResources().getString(R.string.tellusmore));
           isValidate = false;
       } else {
           tellusmorelayout.setBackground(getResources().getDrawable(R.drawable.edittextbg));
           error_tellusmoremessage.setVisibility(View.GONE);

       }

       return isValidate;

   }


    /**
     * Shows the spinner until onPlayerStateChanged reports STATE_READY. It builds a looping player
     * on playerView, restores the saved play state and position, and registers this fragment for
     * player events. The two size arguments are accepted but not read in this method.
     */
    private void initializePlayer( String Videoid,Integer vid_hegiht,Integer vid_width) {

        progress.setVisibility(View.VISIBLE);

        player = new SimpleExoPlayer.Builder(context).build();
        playerView.setPlayer(player);
        // REPEAT_MODE_ALL loops the profile video without end.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        MediaSource mediaSource = buildMediaSource(Uri.parse(Videoid));


        // The seek is set before prepare so playback starts at the saved position.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        // resetPosition is false, so prepare keeps the seek set just above instead of starting at
        // zero.
        player.prepare(mediaSource, false, false);
        player.addAnalyticsListener(this);

        // ZOOM fills the view by cropping the video rather than adding bars.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);


    }



    /**
     * Wraps the location in a progressive source for a single media file. DefaultDataSourceFactory
     * reads http(s), file and content URIs, so both server videos and local recordings play
     * through it.
     */
    private MediaSource buildMediaSource(Uri uri) {

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * Releases the player and unmutes the music stream if this fragment muted it. streammuted
     * stays set, so onResume mutes it again.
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
     * Releasing again is harmless, because releasePlayer does nothing once the player is null.
     */
    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * Saves the play state, position and window index before releasing, then sets player to null,
     * which is what the null checks elsewhere rely on.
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
     * Shows the spinner while buffering and hides it once ready; any other state leaves it
     * unchanged.
     */
    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean eventFlag, int state) {
        if (state == Player.STATE_READY) {
            progress.setVisibility(View.GONE);
        }
        if (state == Player.STATE_BUFFERING) {
            progress.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mutes again if this fragment had muted the stream. When a load is pending it fetches the
     * profile, goes fullscreen and rebuilds the player from the last known video.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (streammuted) {
            audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        // getdata is false after a returning activity result, so coming back from a picker or
        // recorder does not reload.
        if (getdata) {
            getcelebritydetail_webservice();
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The player is rebuilt here right away; the profile response builds it again after
            // releasing this one.
            if(!currentprofile_vid.isEmpty() && player == null)
            {
                initializePlayer(currentprofile_vid,vid_height,vid_width);
            }

        }
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Visibility hint from a paging host. With a view, becoming visible loads the profile and goes
     * fullscreen, and becoming hidden releases the player, cancels any pending load and leaves
     * fullscreen. Without a view only a pending load is recorded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() != null) {


            if (isVisibleToUser) {
                getcelebritydetail_webservice();
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                releasePlayer();
                getdata = false;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            // With no view yet, the load waits for onResume through getdata.
            if (isVisibleToUser) {
                getdata = true;
            }
        }

    }

    /**
     * Only asks for permissions. When they are already held, CheckPermission returns true and
     * nothing more happens here, so the recorder opens only from the grant path in
     * onRequestPermissionsResult.
     */
    @Override
    public void recordvideo() {
        videoaction = "uploadvideo";
        CheckPermission();
    }

    /**
     * Re-arms both permission messages so a later denial can show them again.
     */
    @Override
    public void updatenotifications() {
        permissiondialoge = false;
        settings_permissiondialoge = false;
    }

    /**
     * For Arabic, parses the text as a number and formats it with the ar-QA NumberFormat; text
     * that is not a number throws NumberFormatException. Any other language returns the text
     * unchanged, so "42" stays "42".
     */
    public String translate_apicontent(String response) {

        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            return NumberFormat.getInstance(new Locale("ar", "QA")).format(Double.parseDouble(response));
        } else {
            return response;
        }
    }


    /**
     * Shows the price wheel at index sel_price. Select writes the display price, the matching id
     * into celecost and the index into sel_price. For example, with priceid ["4","9"], choosing
     * index 1 sets celecost to "9" and sel_price to 1.
     */
    public void priceDialog() {
        Typeface myCustomFont;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("GE_Dinar_one_medium.ttf", getActivity());
        } else {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("Poppins_Regular.ttf", getActivity());
        }

        final Dialog dialog = new Dialog(getActivity(), R.style.SocialMediaDialogTheme);
        dialog.setContentView(R.layout.custom_pickeroptions);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        TextView submitBtn = dialog.findViewById(R.id.btnSubmit);
        TextView cancelBtn = dialog.findViewById(R.id.btnCancel);
        CustomWheelView wheelView = dialog.findViewById(R.id.options1);
        submitBtn.setText(getResources().getText(R.string.select).toString());
        cancelBtn.setText(getResources().getText(R.string.cancel).toString());

        cancelBtn.setTypeface(myCustomFont);
        submitBtn.setTypeface(myCustomFont);

        wheelView.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        wheelView.setSkin(CustomWheelView.Skin.Holo);
        // Until the price list has loaded, this returns before the dialog is shown, so the tap
        // does nothing.
        if (price == null) {
            return;
        }
        wheelView.setWheelData(price);
        // sel_price is an index only after getprice_webservice has found the stored id; otherwise
        // it is still the raw id.
        wheelView.setSelection(sel_price);
        CustomWheelView.WheelViewStyle style = new CustomWheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.typeface = myCustomFont;


        style.holoBorderColor  = ContextCompat.getColor(getActivity(), R.color.viewline);

        wheelView.setStyle(style);


        wheelView.setOnWheelItemSelectedListener(new CustomWheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // pricepos is a field, so it keeps the last index from the wheel, even one from an
                // earlier opening, until a new selection replaces it.
                pricepos = position;

            }
        });
        // Display text and id are read at the same index, which relies on price and priceid being
        // parallel.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                reqprice.setText(price.get(pricepos));

                celecost = priceid.get(pricepos);
                sel_price = pricepos;

            }

        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });

        dialog.show();
    }

    /**
     * Shows the same price list through Mycustompicker with its overlay hidden. It applies the
     * chosen index the same way priceDialog does, setting the display text, celecost and
     * sel_price.
     */
    public void price_bottomsheet() {
        Typeface myCustomFont;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("GE_Dinar_one_medium.ttf", context);
        } else {
            myCustomFont = com.telmevia.androidgrantedapp.views.FontCache.getTypeface("Poppins_Regular.ttf", context);
        }

        Mycustompicker singlePicker = new Mycustompicker<>(context);
        singlePicker.show();
        singlePicker.setPicker(price);
        singlePicker.setSubmitButtonText(getResources().getText(R.string.select).toString());
        singlePicker.setCancelButtonText(getResources().getText(R.string.cancel).toString());
        singlePicker.hideOverlay();
        singlePicker.setTitle("");
        singlePicker.setCyclic(false);
        singlePicker.setCustomFont(myCustomFont);
        singlePicker.setSelectOptions(sel_price);
        singlePicker.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {


                reqprice.setText(price.get(options1));
                celecost = priceid.get(options1);
                sel_price = options1;

            }
        });

    }




    /**
     * Fetches the price list, rebuilds price and priceid as parallel lists, and converts sel_price
     * from a raw id to its index in that list. A failed status or an unexpected response shows an
     * error and leaves both lists as they were.
     */
    public void getprice_webservice() {
        Services.getprices_list(getActivity(),
                new GetResponseCallback() {
                    @Override
                    public void onResponse(@Nullable  Object response) {
                        if (response instanceof Price_Model) {
                            Price_Model price_model = (Price_Model) response;
                            // The status is read before anything else, so a false status never
                            // rebuilds the lists.
                            if (price_model.getStatus()) {
                                if (price_model != null) {


                                    // New lists are assigned rather than cleared, so each
                                    // successful fetch replaces the previous entries entirely.
                                    price = new ArrayList<>();
                                    priceid = new ArrayList<>();

                                    // Converts the stored price id into its index in the fetched list
                                    String storedid = String.valueOf(sel_price);
                                    for (int i = 0; i < price_model.getData().size(); i++) {
                                        price.add(getResources().getString(R.string.usd) + price_model.getData().get(i).getProductPrice());
                                        priceid.add(price_model.getData().get(i).getId().toString());
                                        // The comparison uses storedid, the raw price id that
                                        // sel_price held before the loop. For example, priceid ["4","9","12"] with
                                        // sel_price 9 sets sel_price to 1 at i = 1. If no id
                                        // matches, sel_price keeps the raw id, and priceDialog and
                                        // price_bottomsheet then use that number as a wheel index.
                                        if (priceid.get(i).equalsIgnoreCase(storedid)) {
                                            sel_price = i;
                                        }
                                    }

                                }

                            } else {

                                CheckValidations.getadaptererror(context, price_model.getMessage(), showerror, getResources().getString(R.string.fail),"");

                            }


                        } else {
                            CheckValidations.getadaptererror(context, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail),"");
                        }
                    }
                });

    }

}
