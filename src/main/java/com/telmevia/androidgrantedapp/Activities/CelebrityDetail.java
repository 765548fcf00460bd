/*
 * Shows one celebrity's profile: it takes the celebrity id from the launching intent or, for the
 * user's own profile, from the stored user id, fetches the details on each onResume, and fills the
 * name, price, categories, best videos, social icons and either a profile image or a looping
 * profile video. One ExoPlayer is built from the fetched video URL and is paused or resumed by
 * scrolling and by the booking dialog. It is released on pause, stop and back, and its saved
 * position lets the next player resume. The music stream stays muted while the screen is shown and
 * is unmuted in onPause.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Adapters.Bestvideosadapter;
import com.telmevia.androidgrantedapp.Adapters.Celibritycategories_adapter;
import com.telmevia.androidgrantedapp.Adapters.Social_mediaAdapter;
import com.telmevia.androidgrantedapp.Models.Bestvideos;
import com.telmevia.androidgrantedapp.Models.Celebritycategories;
import com.telmevia.androidgrantedapp.Models.Celebritydetailmodel;
import com.telmevia.androidgrantedapp.Models.GetrequestModel;
import com.telmevia.androidgrantedapp.Models.Getrequestdata;
import com.telmevia.androidgrantedapp.Models.SocialMedia_Models;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.Utils.Socialmedia_webview;
import com.telmevia.androidgrantedapp.dialoges.Bookingdialoge;
import com.telmevia.androidgrantedapp.dialoges.Loginrequireddialog;
import com.telmevia.androidgrantedapp.dialoges.Permissions_msgdialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;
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

import java.util.ArrayList;
import java.util.List;

/*
---------------------CelebrityDetail screen-------------------

Tasks->
 ->we get the celebrity id from the intent (also when opened from deep linking) or, for the own profile, from shared preference,
   and show the full details of that celebrity in this screen.

Function->
 ->celebrity id check
 ->on scroll of screen the profile video is paused or resumed.
 ->Layoutmanager for category adapter
 --> If tablet -> grid manager or normal manager for best videos.
 ---click listner(booking button, video mute toggle, volume up, volume mute, share, edit, back button, social media links.)
  --if user type = customer -> show booking button and follow text with social media like fb,twitter etc --> If user login yes or no.
  --else -> booking button hidden.

  ->On pause ->stop and release player
  ->onstop---->stop and release player.

------------API-----------------------
1.Display celebrity details data
2.get request type data.


 */
public class CelebrityDetail extends AppCompatActivity implements View.OnClickListener, Updatenotifications, Showerror, Updatevideosdetail, AnalyticsListener, Videorecordingcall {
    /**
     * Tag used by every Log.e call in this class, including the lifecycle traces in onResume,
     * onStop and releasePlayer.
     */
    private static final String TAG = "CelebrityDetail";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.celeimg)
    ImageView celeimg;
    /**
     * The booking button's visibility is set twice in onCreate: first by whether the intent
     * carries a celeid extra, then by the stored user type. The user-type check runs last, so it
     * decides the final state.
     */
    @BindView(R.id.bookingbtn)
    RelativeLayout bookingbtn;
    /**
     * Shown only when the intent has no celeid extra, that is when the id came from shared
     * preference. A tap releases the player before opening the timeline video editor.
     */
    @BindView(R.id.editbtn)
    RelativeLayout editbtn;
    @BindView(R.id.celename)
    TextView celename;
    @BindView(R.id.bookingtext)
    TextView bookingtext;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.cattext)
    TextView cattext;
    @BindView(R.id.bst_video)
    TextView bst_video;
    @BindView(R.id.categoriesrecyclerview)
    RecyclerView categoriesrecyclerview;
    @BindView(R.id.bestvideosrecyclerview)
    RecyclerView bestvideosrecyclerview;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * vol and volmute are shown one at a time as a pair: vol visible means the music stream is
     * unmuted, volmute visible means it is muted. Every mute or unmute call in this class flips
     * them together.
     */
    @BindView(R.id.vol)
    ImageView vol;
    @BindView(R.id.volmute)
    ImageView volmute;
    /**
     * Hidden for the own-profile path in onCreate and hidden again while the booking dialog is
     * open. updaterequestdetail brings it back.
     */
    @BindView(R.id.sahreprofile)
    ImageView sahreprofile;
    @BindView(R.id.nocatdata)
    TextView nocatdata;
    @BindView(R.id.novideosdata)
    TextView novideosdata;
    @BindView(R.id.videolayout)
    RelativeLayout videolayout;
    /**
     * Scroll offsets from this view drive the pause and resume of the profile video in the
     * listener set up in onCreate.
     */
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;

    /**
     * Always hidden when the fetched profile has no video, because the plain profile image is
     * shown instead.
     */
    @BindView(R.id.pro_videothumbnail)
    ImageView pro_videothumbnail;


    //social media
    @BindView(R.id.insta)
    ImageView insta;
    @BindView(R.id.fb)
    ImageView fb;
    @BindView(R.id.twiter)
    ImageView twiter;
    @BindView(R.id.youtube)
    ImageView youtube;
    @BindView(R.id.tik_tok)
    ImageView tik_tok;
    @BindView(R.id.soundcloud)
    ImageView soundcloud;
    @BindView(R.id.twitch)
    ImageView twitch;
    @BindView(R.id.snapchat)
    ImageView snapchat;

    /**
     * Shown only when social_media finds at least one non-empty handle. For customers and guests
     * its text becomes the follow string plus the celebrity's first name.
     */
    @BindView(R.id.socialmedia_text)
    TextView socialmedia_text;

    //video
    private PlayerView playerView;
    /**
     * Set by the detail response. It gates the volume-key handling in onKeyDown and the re-mute in
     * updaterequestdetail, so with no profile video those paths leave the icons alone.
     */
    boolean isprofilevideoavailable = false;
    /**
     * System AudioManager kept for the mute check in onClick and for the volume-key adjustments in
     * onKeyDown.
     */
    private AudioManager audio;
    private MediaController ctlr;
    /**
     * Request code passed to requestPermissions in CheckPermission; onRequestPermissionsResult
     * handles only results that carry this same code.
     */
    private static int REQUEST_PERMISSION = 9012;
    @BindView(R.id.video_mianlayout)
    RelativeLayout video_mianlayout;
    /**
     * celeid is the id sent to the detail API. It stays "" if reading the intent throws, and it
     * becomes "0" when the celeid extra is present but is not an int.
     */
    String celeid = "", user_id = "";
    /**
     * Filled from the detail response. price and name and propic are handed to the booking dialog,
     * prolink is the text shared by shareText, and each social id is cleared to "" by social_media
     * when its handle is empty, so a click never reuses a handle from an older response.
     */
    String price = "", name = "", propic = "", prolink = "", insta_id = "", fb_id = "", twitter_id = "", youtube_id = "",
            tiktok_id = "", soundcloud_id = "", twitch_id = "", snapchat_id = "";
    /**
     * Null whenever no video is loaded or after releasePlayer. Every caller checks for null before
     * use, because a profile may have no video and the player is dropped on pause, stop and back.
     */
    SimpleExoPlayer player;
    /**
     * Points at this activity itself and is passed to CheckValidations.geterror as its error
     * callback.
     */
    Showerror showerror;
    Networkhandling networkhandling;

    //adapter
    Celibritycategories_adapter celibritycategories_adapter;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager, social_linearLayoutManager;
    Bestvideosadapter bestvideosadapter;
    Social_mediaAdapter social_mediaAdapter;
    boolean calldetails = true;
    /**
     * This list and bestvideos are the same instances given to the adapters. The response callback
     * appends to them with addAll, so onResume must clear them before each fetch, or items would
     * repeat on every return to the screen.
     */
    List<Celebritycategories> categories = new ArrayList<>();
    List<Bestvideos> bestvideos = new ArrayList<>();
    Bookingdialoge bookingdialoge;
    /**
     * True while the booking dialog is open. It stops the scroll listener from restarting playback
     * behind the dialog, and it is cleared by updaterequestdetail and onBackPressed.
     */
    boolean bookingdialog_opened = false;
    /**
     * Request types loaded for customers and guests. The list is passed to the booking dialog, so
     * it is empty if the dialog opens before that API has answered.
     */
    ArrayList<Getrequestdata> getrequestdata = new ArrayList<>();
    /**
     * A one-way latch, set only in onRequestPermissionsResult and never cleared in this class, so
     * bookingdialoge.recaudio() runs at most once per activity instance.
     */
    boolean permissionsgrated = false;
    Permissions_msgdialog permissions_msgdialog;
    /**
     * Each flag lets its permission dialog appear only once. updatenotifications resets both so
     * the dialogs can be shown again.
     */
    boolean permissiondialoge = false, settings_permissiondialoge = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, so this order
        // must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_celebrity_detail);
        // ButterKnife can bind the annotated fields only after setContentView has inflated the
        // layout.
        ButterKnife.bind(this);
        permissions_msgdialog = new Permissions_msgdialog(this, this);
        // Must run before any SharedPreferenceHelper.get below, including the UserId and usertype
        // reads in this method.
        SharedPreferenceHelper.initialize(this);
        playerView = findViewById(R.id.video_view);
        videolayout = findViewById(R.id.videolayout);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        showerror = this;
        networkhandling = new Networkhandling(this);
        // Mutes the music stream for the whole device, so the profile video starts silent. onPause
        // unmutes it again.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        mediaPlayer = new MediaPlayer();
        Intent intent = getIntent();

        //check if accessed from deep linking
        try {
            // A deep-link launch sets movetodash_board, so onBackPressed will open MainActivity
            // instead of just leaving this screen.
            if (intent.hasExtra("fromdeeplink")) {
                movetodash_board = true;
            } else {
                movetodash_board = false;
            }
            if (intent.hasExtra("celeid")) {
                // getIntExtra is read as an int and turned into a string for the API. For example,
                // an extra of 42 gives celeid "42", and a missing int gives the default "0".
                celeid = String.valueOf(intent.getIntExtra("celeid", 0));
                bookingbtn.setVisibility(View.VISIBLE);
                editbtn.setVisibility(View.GONE);
            } else {
                //if accessed from profile then we will get celebrity id from shared preference
                celeid = SharedPreferenceHelper.get("UserId");
                bookingbtn.setVisibility(View.GONE);
                editbtn.setVisibility(View.VISIBLE);
                sahreprofile.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while reading the intent is only logged, which leaves celeid at its
            // last value and the buttons as the layout set them.
            Log.e(TAG, "onCreate: " + e.getMessage());
        }

        // A row-direction flexbox wraps the category chips onto as many lines as needed, starting
        // from the left and centered vertically.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        celibritycategories_adapter = new Celibritycategories_adapter(this, categories, this);
        categoriesrecyclerview.setLayoutManager(flexboxLayoutManager);
        categoriesrecyclerview.setAdapter(celibritycategories_adapter);

        bestvideosadapter = new Bestvideosadapter(this, bestvideos, this);
        //check if tablet , ipad or large screen mode is on .....if yes then show grid manager for best videos else linear.
        if (getResources().getBoolean(R.bool.isLarge)) {
            gridLayoutManager = new GridLayoutManager(this, 2);
            bestvideosrecyclerview.setLayoutManager(gridLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(this);
            bestvideosrecyclerview.setLayoutManager(linearLayoutManager);
        }

        bestvideosrecyclerview.setAdapter(bestvideosadapter);
        back.setOnClickListener(this);
        bookingbtn.setOnClickListener(this);
        sahreprofile.setOnClickListener(this);
        vol.setOnClickListener(this);
        volmute.setOnClickListener(this);
        editbtn.setOnClickListener(this);
        videolayout.setOnClickListener(this);

        insta.setOnClickListener(this);
        fb.setOnClickListener(this);
        twiter.setOnClickListener(this);
        youtube.setOnClickListener(this);
        tik_tok.setOnClickListener(this);
        soundcloud.setOnClickListener(this);
        twitch.setOnClickListener(this);
        snapchat.setOnClickListener(this);

        //set visibility of button according to customer or vendor access.
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").equalsIgnoreCase("")) {
            bookingbtn.setVisibility(View.VISIBLE);
        } else {
            bookingbtn.setVisibility(View.GONE);
        }
        // Pauses the profile video once the screen has scrolled away from the top and resumes it
        // when the screen is back near the top.
        mainScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses the previous offset, not the new one. For example, scrolling from 460 to
                // 500 pauses, while scrolling from 440 to 500 resumes on this event and pauses
                // only on the next event.
                if (oldScrollY > 450) {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.setPlayWhenReady(false);
                        }
                    }
                } else {
                    if (player != null) {
                        if (!player.isPlaying()) {
                            // Playback is not resumed while the booking dialog is open, even if
                            // the screen is scrolled back to the top.
                            if (!bookingdialog_opened) {

                                player.setPlayWhenReady(true);
                            }
                        }
                    }
                }
            }
        });
        // Request types are needed only by the booking dialog, so they are fetched just for
        // customers and guests, once per creation rather than on each resume.
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty()) {
            getrequesttype_webservice();
        }
    }

    /**
     * Goes through all eight handles in the same way. A non-empty handle shows its icon, stores
     * the id and sets social_medialinks, and an empty one hides the icon and clears the id. For
     * example, if only the Twitter handle is set, only the twiter icon and the follow text stay
     * visible. Every getter must return a non-null string, because isEmpty is called on each one.
     */
    private void social_media(SocialMedia_Models socialMedia_models) {
        // Cleared first so that a later response with no handles hides the follow text again.
        social_medialinks = false;
        if (!socialMedia_models.getInstagram().isEmpty()) {
            social_medialinks = true;
            insta.setVisibility(View.VISIBLE);
            insta_id = socialMedia_models.getInstagram();
        } else {
            insta.setVisibility(View.GONE);
            insta_id = "";
        }
        if (!socialMedia_models.getFacebook().isEmpty()) {
            social_medialinks = true;
            fb.setVisibility(View.VISIBLE);
            fb_id = socialMedia_models.getFacebook();
        } else {
            fb.setVisibility(View.GONE);
            fb_id = "";
        }
        if (!socialMedia_models.getTwitter().isEmpty()) {
            social_medialinks = true;
            twiter.setVisibility(View.VISIBLE);
            twitter_id = socialMedia_models.getTwitter();
        } else {
            twiter.setVisibility(View.GONE);
            twitter_id = "";
        }
        if (!socialMedia_models.getYoutube().isEmpty()) {
            youtube.setVisibility(View.VISIBLE);
            social_medialinks = true;
            youtube_id = socialMedia_models.getYoutube();
        } else {
            youtube.setVisibility(View.GONE);
            youtube_id = "";
        }
        if (!socialMedia_models.getTiktok().isEmpty()) {
            tik_tok.setVisibility(View.VISIBLE);
            social_medialinks = true;
            tiktok_id = socialMedia_models.getTiktok();
        } else {
            tik_tok.setVisibility(View.GONE);
            tiktok_id = "";
        }
        if (!socialMedia_models.getSoundcloud().isEmpty()) {
            soundcloud.setVisibility(View.VISIBLE);
            social_medialinks = true;
            soundcloud_id = socialMedia_models.getSoundcloud();
        } else {
            soundcloud.setVisibility(View.GONE);
            soundcloud_id = "";
        }
        if (!socialMedia_models.getTwitch().isEmpty()) {
            twitch.setVisibility(View.VISIBLE);
            social_medialinks = true;
            twitch_id = socialMedia_models.getTwitch();
        } else {
            twitch.setVisibility(View.GONE);
            twitch_id = "";
        }
        if (!socialMedia_models.getSnapchat().isEmpty()) {
            snapchat.setVisibility(View.VISIBLE);
            social_medialinks = true;
            snapchat_id = socialMedia_models.getSnapchat();
        } else {
            snapchat.setVisibility(View.GONE);
            snapchat_id = "";
        }
        // The follow text is shown only if at least one of the eight checks above found a handle.
        if (!social_medialinks) {
            socialmedia_text.setVisibility(View.GONE);
        } else {
            socialmedia_text.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reset at the start of social_media and set to true by any non-empty handle.
     */
    boolean social_medialinks = false;

    //Api calling----1. get celebrity details api.
    public void getcelebritydetail_webservice() {
        // Runs on every onResume when the network is up. It sends the celebrity id, the stored
        // language and the caller's own UserId.
        Log.e(TAG, "getcelebritydetail_webservice: " + celeid);
        Services.celedetail(CelebrityDetail.this, celeid, SharedPreferenceHelper.get("pref_lang"), SharedPreferenceHelper.get("UserId"), new GetResponseCallback() {
            @Override
            public void onResponse(Object serviceresponse) {
                // Any response that is not a Celebritydetailmodel is treated as a network failure,
                // and the generic network error dialog is shown.
                if (serviceresponse instanceof Celebritydetailmodel) {
                    Celebritydetailmodel response = (Celebritydetailmodel) serviceresponse;
                    // A false status shows the server's message in the failure dialog, and none of
                    // the views are updated.
                    if (response.getStatus()) {

                        if (response != null) {
                            String currancy = getResources().getString(R.string.usd);
                            //We are checking which social media links are available. If any social media link is not available then its icon is hidden and the link is set to empty.
                            social_media(response.getData().getSocialMedia());
                            if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty()) {
                                //for customers or guests we show a follow text with the celebrity first name.
                                socialmedia_text.setText(getResources().getString(R.string.follow) + " " + response.getData().getFirstname());
                            }
                            //Here we get all details of the celebrity like name, title, price, profile pic and profile link.
                            //if profile link will be availbale, then we can share same link with others.
                            name = response.getData().getFirstname() + " " + response.getData().getLastname();
                            propic = response.getData().getProfileImg();
                            prolink = response.getData().getShare_profile_link();
                            celename.setText(name);
                            // Orders the price and currency by language. For a price of 50, Arabic
                            // text ends with 50 followed by the currency string, and other
                            // languages put the currency string before 50.
                            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                                bookingtext.setText(getResources().getString(R.string.book_now_for_700) + response.getData().getPrice() + currancy);
                            } else {
                                bookingtext.setText(getResources().getString(R.string.book_now_for_700) + currancy + response.getData().getPrice());

                            }
                            price = response.getData().getPrice();
                            title.setText(response.getData().getTitle());
                            desc.setText(response.getData().getDescription());

                            // When there are no categories, the heading stays visible and the
                            // no-data text appears under it.
                            if (response.getData().getCategories().size() > 0) {
                                //we are checking if categories size is greater then 0
                                //if category size >0 then categories are available for the specific celebrity.
                                nocatdata.setVisibility(View.GONE);
                                cattext.setVisibility(View.VISIBLE);

                                //we add all categories list in one list.
                                categories.addAll(response.getData().getCategories());
                                celibritycategories_adapter.notifyDataSetChanged();

                            } else {
                                //categories are not availbale for the specific celebrity.
                                cattext.setVisibility(View.VISIBLE);
                                nocatdata.setVisibility(View.VISIBLE);
                            }

                            // When there are no best videos, the heading and the list are both
                            // hidden and no placeholder text is shown.
                            if (response.getData().getBestvideos().size() > 0) {
                                //we are checking if bestvideos size is greater then 0
                                //if bestvideos size >0 then bestvideos are available for the specific celebrity.
                                bst_video.setVisibility(View.VISIBLE);
                                bestvideosrecyclerview.setVisibility(View.VISIBLE);
                                // Appends to the list the adapter already holds. It depends on
                                // onResume having cleared that list before this fetch.
                                bestvideos.addAll(response.getData().getBestvideos());
                                bestvideosadapter.notifyDataSetChanged();


                            } else {
                                bst_video.setVisibility(View.GONE);
                                bestvideosrecyclerview.setVisibility(View.GONE);
                            }

                            // The image branch runs only when there is no video URL. The else
                            // branch releases any live player before building a new one.
                            if (response.getData().getProfile_video().isEmpty()) {
                                //profile video not availabe.
                                isprofilevideoavailable = false;
                                celeimg.setVisibility(View.VISIBLE);
                                volmute.setVisibility(View.GONE);
                                pro_videothumbnail.setVisibility(View.GONE);
                                // Glide loads the profile image into celeimg and shows the
                                // placeholder drawable while loading and on failure.
                                Glide.with(CelebrityDetail.this).load(response.getData().getProfileImg())
                                        .apply(new RequestOptions()
                                                .placeholder(getResources().getDrawable(R.drawable.placeholder))
                                                .error(getResources().getDrawable(R.drawable.placeholder)))
                                        .into(celeimg);
                            } else {
                                //profile video availabe.
                                celeimg.setVisibility(View.GONE);
                                //set profile video to exoplayer.
                                isprofilevideoavailable = true;
                                // Releases any player left from an earlier response before
                                // building a new one, so repeated resumes do not leave two players
                                // playing the same view.
                                releasePlayer();
                                // The height and width arrive as strings and must parse as
                                // integers, because Integer.valueOf throws NumberFormatException
                                // otherwise.
                                initializePlayer(response.getData().getProfile_video(), Integer.valueOf(response.getData().getProfile_video_height()), Integer.valueOf(response.getData().getProfile_video_width()));
                            }

                        }

                    } else {
                        CheckValidations.geterror(CelebrityDetail.this, response.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(CelebrityDetail.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    //Api calling----2. get request type api.
    public void getrequesttype_webservice() {
        // Loads the request types in the stored language for the booking dialog. A failed status
        // or a wrong response type shows the same failure dialogs as the detail call.
        Services.getrequesttype(CelebrityDetail.this, SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object serviceresponse) {
                if (serviceresponse instanceof GetrequestModel) {
                    GetrequestModel response = (GetrequestModel) serviceresponse;
                    if (response.getStatus()) {

                        if (response != null) {
                            // Clears the list before adding, so a second response replaces the
                            // request types instead of adding to them.
                            getrequestdata.clear();
                            getrequestdata.addAll(response.getData());
                        }

                    } else {
                        CheckValidations.geterror(CelebrityDetail.this, response.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(CelebrityDetail.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Dispatches taps from every view registered in onCreate. The three audio cases act only
        // while the player exists and is playing, so with no video or a paused video a tap changes
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                CelebrityDetail.this.onBackPressed();
                break;
            case R.id.videolayout:

                //tapping the video mutes or unmutes the sound.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //condition for muted.
                    if (audio.isStreamMute(AudioManager.STREAM_MUSIC)) {
                        if (player != null) {
                            if (player.isPlaying()) {
                                volmute.setVisibility(View.GONE);
                                vol.setVisibility(View.VISIBLE);
                                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                            }
                        }
                    } else {
                        //condition for unmuted.
                        if (player != null) {
                            if (player.isPlaying()) {
                                volmute.setVisibility(View.VISIBLE);
                                vol.setVisibility(View.GONE);
                                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                            }
                        }
                    }
                }

                break;
            case R.id.vol:
                //unmute --->mute condition.
                if (player != null) {
                    if (player.isPlaying()) {
                        volmute.setVisibility(View.VISIBLE);
                        vol.setVisibility(View.GONE);
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    }
                }
                break;
            case R.id.volmute:
                //mute --->unmute condition.
                if (player != null) {
                    if (player.isPlaying()) {
                        volmute.setVisibility(View.GONE);
                        vol.setVisibility(View.VISIBLE);
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    }
                }
                break;
            case R.id.bookingbtn:
                //book now button to book the celebrity from customer.
                //check user id
                if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                    //check complete profile or not .
                    if (!SharedPreferenceHelper.getBoolean("profilecompleted", false)) {
                        //if profile not completed then we set player play mode false and navigate to personal information screen.
                        if (player != null) {
                            player.setPlayWhenReady(false);
                        }
                        Intent intent = new Intent(CelebrityDetail.this, Personainformation.class);
                        intent.putExtra("completeprofile", "com_profile");
                        startActivityForResult(intent,15);
                    } else {
                        //hide back and share buttons after a short delay.
                        Handler mHandler = new Handler();
                        // Back and share are hidden after 500 ms rather than at once.
                        // updaterequestdetail shows them again when the booking finishes.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                back.setVisibility(View.GONE);
                                sahreprofile.setVisibility(View.GONE);
                            }
                        }, 500);

                        // The flag is set before playback is paused, so the scroll listener cannot
                        // resume the video while smoothScrollTo brings the screen to the top.
                        bookingdialog_opened = true;
                        if (player != null) {
                            player.setPlayWhenReady(false);
                        }


                        mainScrollView.smoothScrollTo(0, 0);
                        //profile completed, open the booking dialog.
                        bookingdialoge = new Bookingdialoge(CelebrityDetail.this, name, propic, celeid, CelebrityDetail.this, CelebrityDetail.this, CelebrityDetail.this);
                        // The dialog receives the current price and the request types, which are
                        // whatever getrequesttype_webservice has loaded by now.
                        bookingdialoge.booking_dialogshow(price, getrequestdata);
                    }
                } else {
                    //if user id is not available, to show "please login to access this option" text.
                    Loginrequireddialog loginrequireddialog = new Loginrequireddialog(CelebrityDetail.this, getResources().getString(R.string.please_login_to_access_this_option));
                    loginrequireddialog.showlogin();
                }
                break;
            case R.id.editbtn:
                //to edit the time line videos.
                releasePlayer();
                // The player is released before leaving, so the editor opens without the profile
                // video running behind it. onResume fetches the details again on return.
                Intent editintent = new Intent(CelebrityDetail.this, Edittimelinevideos.class);
                startActivity(editintent);
                break;
            case R.id.sahreprofile:
                shareText(view);
                break;
            case R.id.insta:
                openInstagramProfile(insta_id);
                break;
            case R.id.fb:
                // The stored Facebook handle is added to the Facebook web profile base before
                // openFacebook decides between the app and the in-app web view.
                openFacebook(getPackageManager(), "https://www.facebook.com/" + fb_id);
                break;
            case R.id.twiter:
                openTwitterProfile(twitter_id);
                break;
            case R.id.youtube:
                // The YouTube path is the stored handle added to the YouTube web base, so the
                // handle must already hold the channel path the site expects.
                openYoutube("https://www.youtube.com/" + youtube_id);
                break;
            case R.id.tik_tok:
                openTiktok();
                break;
            case R.id.soundcloud:
                openSoundCloud();
                break;
            case R.id.twitch:
                openTwitch();
                break;
            case R.id.snapchat:
                openSnapchat();
                break;
        }
    }

    /**
     * Targets the Twitch app alone through its package and channel scheme. If nothing can handle
     * that intent, startActivity throws ActivityNotFoundException and the Twitch web channel page
     * opens in Socialmedia_webview.
     */
    public void openTwitch() {
        //twitch://channel/<channel name>

        Uri uri = Uri.parse("twitch://channel/" + twitch_id);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("tv.twitch.android.app");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent1 = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            intent1.putExtra("link_url", "https://www.twitch.tv/" + twitch_id);
            startActivity(intent1);
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the checked package is not installed,
     * and a disabled package also takes the web view path. The app branch puts @ before the
     * handle, while both web view branches use the handle as it is.
     */
    public void openTiktok() {
        //http://www.tiktok.com/<channel name>

        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo("com.ss.android.ugc.trill", 0);
            boolean appEnabled = info.enabled;
            if (appEnabled) {
                // No package is set here, so the system chooses which installed app handles the
                // TikTok web link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@" + tiktok_id));
                startActivity(intent);
            } else {
                Intent intent1 = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
                intent1.putExtra("link_url", "https://www.tiktok.com/" + tiktok_id);
                startActivity(intent1);
            }
        } catch (ActivityNotFoundException | PackageManager.NameNotFoundException e) {
            Intent intent1 = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            intent1.putExtra("link_url", "https://www.tiktok.com/" + tiktok_id);
            startActivity(intent1);
        }
    }

    /**
     * Restricts the view intent to the SoundCloud app. The same profile URL opens in
     * Socialmedia_webview when the app is missing.
     */
    public void openSoundCloud() {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://soundcloud.com/" + soundcloud_id));
            intent.setPackage("com.soundcloud.android");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent1 = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            intent1.putExtra("link_url", "https://soundcloud.com/" + soundcloud_id);
            startActivity(intent1);
        }
    }

    /**
     * getPackageInfo is used only as an installed-app probe. It throws NameNotFoundException when
     * Snapchat is absent, and that switches to the web view intent. Only this fallback adds a
     * media_type extra.
     */
    public void openSnapchat() {
        Intent intent;
        try {
            this.getPackageManager().getPackageInfo("com.snapchat.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("snapchat://add/" + snapchat_id));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } catch (PackageManager.NameNotFoundException e) {
            // Snapchat App not installed
            intent = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            intent.putExtra("media_type", "snapchat");
            intent.putExtra("link_url", "https://www.snapchat.com/add/" + snapchat_id);
        }

        startActivity(intent);
    }

    /**
     * ytUrl is opened in the YouTube app when it is installed. ActivityNotFoundException sends the
     * same URL to Socialmedia_webview.
     */
    public void openYoutube(String ytUrl) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.youtube");
            intent.setData(Uri.parse(ytUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent1 = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            intent1.putExtra("link_url", ytUrl);
            startActivity(intent1);
        }
    }

    /**
     * Checks whether the Twitter app is installed and, if so, opens the web profile URL with an
     * unrestricted view intent. Without the app, the same URL opens in Socialmedia_webview.
     */
    private void openTwitterProfile(String IdOrScreenName) {
        Intent intent;
        try {
            // get the Twitter app if possible
            this.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + IdOrScreenName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } catch (PackageManager.NameNotFoundException e) {
            // no Twitter app, revert to in-app web view
            intent = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            intent.putExtra("link_url", "https://twitter.com/" + IdOrScreenName);
        }
        this.startActivity(intent);
    }

    /**
     * With the Facebook app installed and enabled, the web URL is placed after the href query of
     * the app's facewebmodal scheme, so the app opens that page. A disabled or missing app falls
     * back to the plain web URL in Socialmedia_webview.
     */
    public void openFacebook(PackageManager packageManager, String facebookUrl) {
        Uri.parse(facebookUrl);
        try {
            ApplicationInfo info = packageManager.getApplicationInfo("com.facebook.katana", 0);
            boolean appEnabled = info.enabled;

            if (appEnabled) {
                facebookUrl = "fb://facewebmodal/f?href=" + facebookUrl;
                Uri uri1 = Uri.parse(facebookUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));

            } else {
                Intent intent = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
                intent.putExtra("link_url", facebookUrl);
                startActivity(intent);
            }

        } catch (PackageManager.NameNotFoundException ignored) {
            Intent intent = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            intent.putExtra("link_url", facebookUrl);
            startActivity(intent);
        }
    }

    /**
     * The _u path is sent to the Instagram app only, through setPackage. When that app is missing,
     * the Instagram web profile opens in Socialmedia_webview.
     */
    public void openInstagramProfile(String IdOrName) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + IdOrName);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            Intent likeIng1 = new Intent(CelebrityDetail.this, Socialmedia_webview.class);
            likeIng1.putExtra("link_url", "https://www.instagram.com/" + IdOrName);
            startActivity(likeIng1);
        }
    }

    @Override
    public void updaterequestdetail() {
        back.setVisibility(View.VISIBLE);
        sahreprofile.setVisibility(View.VISIBLE);
        bookingdialog_opened = false;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        if (isprofilevideoavailable) {
            volmute.setVisibility(View.VISIBLE);
            vol.setVisibility(View.GONE);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }



    //---------------------------------------------------------sharing content to other applications---------------------------------------------
    public void shareText(View view) {
        // Shares prolink as plain text through the system chooser. If the response had no share
        // link, the shared text is whatever prolink holds.
        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        String shareBody = prolink;
        txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.celprof));
        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(txtIntent, getResources().getString(R.string.choose_sharing)));
    }


    //-----------------------------------------------------------Permissions codes------------------------------------------------
    public boolean CheckPermission() {
        // Below API 23 it returns true without asking, since permissions are granted at install.
        // From 23 on, if any of the four is missing it requests all four and returns false, and
        // the answer arrives later in onRequestPermissionsResult.
        String[] permissionsgranted = {
                Manifest.permission.INTERNET,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkAllGrantedOrNot(permissionsgranted)) {
                requestPermissions(permissionsgranted, REQUEST_PERMISSION);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks every permission without stopping at the first missing one and returns true only if
     * all are granted. An empty array returns true.
     */
    private boolean checkAllGrantedOrNot(String[] permissions) {
        boolean permissionStatus = true;
        for (String permission : permissions) {
            if (!hasPermission(this, permission)) {
                permissionStatus = false;
            }
        }
        return permissionStatus;
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles each grant result in turn. Any granted entry rechecks all four permissions, and
        // the first time all are held it starts audio recording in the booking dialog.
        if (requestCode == REQUEST_PERMISSION) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    String[] permissionsgranted = {
                            Manifest.permission.INTERNET,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                    if (!permissionsgrated) {
                        if (checkAllGrantedOrNot(permissionsgranted)) {
                            permissionsgrated = true;
                            bookingdialoge.recaudio();
                        }
                    }
                } else {
                    // When none of the three runtime permissions would show a rationale, the
                    // settings dialog is shown; otherwise the microphone dialog is shown. Each
                    // dialog appears only once until updatenotifications resets its flag.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.RECORD_AUDIO) && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (!settings_permissiondialoge) {
                            settings_permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.settings_permission), getResources().getString(R.string.gotosettings));
                        }
                    } else {
                        if (!permissiondialoge) {
                            permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.mictitlepermission), getResources().getString(R.string.micdesc), getResources().getString(R.string.gotosettings));
                        }
                    }

                }
            }
        }
    }


    MediaPlayer mediaPlayer;

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume: ");
        super.onResume();
        // Each return to the screen starts muted with the muted icon, matching the mute set in
        // onCreate and undone in onPause.
        volmute.setVisibility(View.VISIBLE);
        vol.setVisibility(View.GONE);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        if (networkhandling.isNetworkAvailable()) {


            // Both lists are emptied before the fetch because the response callback appends to
            // them. Without this, every resume would add the same categories and videos again.
            categories.clear();
            bestvideos.clear();
            getcelebritydetail_webservice();

        } else {
            // Without a network the details are not refreshed, and the lists keep what the last
            // successful fetch showed.
            CheckValidations.geterror(CelebrityDetail.this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed and return true even when there is no profile video, so on
        // this screen they change nothing in that case.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isprofilevideoavailable) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 1);
                    // After raising, any volume above zero shows the unmuted icon. After lowering,
                    // only a volume of exactly zero shows the muted icon.
                    if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                        volmute.setVisibility(View.GONE);
                        vol.setVisibility(View.VISIBLE);
                    }


                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isprofilevideoavailable) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 1);
                    if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        volmute.setVisibility(View.VISIBLE);
                        vol.setVisibility(View.GONE);
                    }
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showerror(String title,String msg) {

    }

    @Override
    public void updatenotifications() {
        // Clearing both flags lets onRequestPermissionsResult show its permission dialogs again
        // the next time a permission is denied.
        permissiondialoge = false;
        settings_permissiondialoge = false;
    }

    /**
     * State saved by releasePlayer and read by initializePlayer. The first player starts at the
     * beginning of the first window and autoplays; later players resume from what the last release
     * saved.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;

    //Set celebrity profile video to player layout.
    private void initializePlayer(String videourl,Integer height, Integer width) {
        // The spinner stays visible until onPlayerStateChanged reports STATE_READY.
        progress.setVisibility(View.VISIBLE);
        player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // REPEAT_MODE_ALL makes the profile video loop for as long as the player lives.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videourl));
        player.setPlayWhenReady(playWhenReady);
        // Resumes from the saved spot. For example, a player released at 12000 ms in window 0
        // makes the next one start at 12000 ms.
        player.seekTo(currentWindow, playbackPosition);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        // Both reset flags are false, so prepare keeps the position set by seekTo above instead of
        // going back to the start.
        player.prepare(mediaSource, false, false);
        // Registers this activity for analytics events, which drive the spinner through
        // onPlayerStateChanged.
        player.addAnalyticsListener(this);
    }

    //video building.
    private MediaSource buildMediaSource(Uri uri) {
        // Builds a progressive source, which fits a single video file at one URL; the string is
        // the user agent given to the data source factory.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }


    //------------------pause or play mode-------------------------
    @Override
    public void onPause() {
        // Releasing here saves the play state and position for the next initializePlayer. Unmuting
        // gives other apps their music sound back, since this screen muted it globally.
        super.onPause();
        releasePlayer();   //releasing player when screen is paused.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
        // releasePlayer does nothing when player is already null, so calling it after onPause is
        // harmless.
        releasePlayer();   //releasing player when screen is stopped.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the MediaPlayer created in onCreate and sets the field to null so it is never
        // released twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The play state, position and window are saved before release, because the player
            // cannot be read after release.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
            Log.e(TAG, "releasePlayer: ");
        }

    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {

        // BUFFERING shows the spinner and READY hides it; the other states leave it as it is.
        if (playbackState == Player.STATE_READY) {
            progress.setVisibility(View.GONE);
        }
        if (playbackState == Player.STATE_BUFFERING) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    boolean movetodash_board = false;
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen first. The player is then released, and after a
        // deep-link launch the dashboard opens in a new cleared task, so back lands there instead
        // of leaving the app.
        super.onBackPressed();
        bookingdialog_opened = false;
        releasePlayer();
        if (movetodash_board) {
            Intent intent = new Intent(CelebrityDetail.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 15 comes from the profile-completion launch in onClick. Clicking the
            // booking button again restarts the booking checks, and the profile-completed flag
            // read there decides whether the dialog now opens.
            if (requestCode == 15) {
                /* Profile completed, trigger the booking button click again. */
                bookingbtn.performClick();
            }
        }
    }

    @Override
    public void recordvideo() {
        // The boolean result is not used here. When permissions are missing, recording starts from
        // onRequestPermissionsResult once all four are granted.
        CheckPermission();
    }
}
