/*
 * Plays one video full screen with ExoPlayer and, when the intent carries a "from" extra, adds
 * like, reaction and options controls for a request. onCreate reads the intent extras, sets the
 * visibility of those controls and registers click listeners. onResume builds the player and
 * onPause/onStop release it, saving playWhenReady, window and position so the next build resumes
 * there. The activity passes itself as the callback to its dialogs. Those dialogs call back into
 * it to resume playback, finish the activity, ask for storage permissions before a download, or
 * reset the permission-dialog flags.
 */
package com.telmevia.androidgrantedapp.Activities;

import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Loading;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Permissions_msgdialog;
import com.telmevia.androidgrantedapp.dialoges.Video_optionsdialog;
import com.telmevia.androidgrantedapp.dialoges.Videoreactiondialoge;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Play_pausevideo;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Locale;

/**
 * The implemented callback interfaces let dialogs and the player's analytics stream call back into
 * this activity, so each dialog receives this as several of its listener parameters.
 */
public class Playvideo extends AppCompatActivity implements View.OnClickListener, Updatenotifications, Showerror, Updatevideosdetail, AnalyticsListener, Videorecordingcall, Play_pausevideo {
    @BindView(R.id.volup)
    ImageView volup;
    @BindView(R.id.volmute)
    ImageView volmute;
    @BindView(R.id.exo_pause)
    ImageButton exo_pause;
    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.reload)
    ImageView reload;
    Handler mHandler;
    /**
     * Intent extras overwrite most of these values in onCreate, and ip_address is filled from the
     * Wi‑Fi connection info; request_id and ip_address are later sent with a reaction.
     */
    String videourl = "", videotype = "default", videothumbnail = "", videostatus = "", request_id = "", ip_address = "";
    /**
     * Set only between initializePlayer and releasePlayer, so every use outside those methods must
     * check for null first.
     */
    SimpleExoPlayer player;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.exo_play)
    ImageButton exo_play;
    @BindView(R.id.message)
    ImageView message;
    Loading loading;
    /**
     * These flags come from intent extras. videolike selects which of the like/unlike views is
     * shown, and video_reaction hides the message button.
     */
    boolean videolike = false, videoreport = false, video_reaction = false;
    @BindView(R.id.mainlayout)
    LinearLayout mainlayout;
    @BindView(R.id.unlike)
    RelativeLayout unlike;
    Video_optionsdialog video_optionsdialog;
    @BindView(R.id.like)
    RelativeLayout like;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    private Runnable mRunnable;
    private AudioManager audio;
    private static int REQUEST_PERMISSION = 9012;
    private MediaController ctlr;
    /**
     * permissionsgrated keeps the download from starting twice. The two dialog flags make the
     * first rationale denial show one dialog and the next denial show a settings dialog;
     * updatenotifications clears both flags.
     */
    boolean permissionsgrated = false, permissiondialoge = false, settings_permissiondialoge = false;
    Showerror showerror;
    Permissions_msgdialog permissions_msgdialog;

    private PlayerView playerView;
    /**
     * Saved by releasePlayer and reapplied by initializePlayer, so a pause/resume cycle continues
     * at the same window and offset instead of restarting.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and window flags are applied before setContentView, because
        // requestWindowFeature must run before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playvideo);
        // Binds the annotated view fields, which must happen before any of them is touched below.
        ButterKnife.bind(this);
        loading = new Loading(Playvideo.this);
        mHandler = new Handler();
        showerror = this;
        permissions_msgdialog = new Permissions_msgdialog(Playvideo.this, this);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Applies the stored language to this activity's resources before visibility and rotation
        // choices that depend on it.
        setLocale(SharedPreferenceHelper.get("pref_lang"));
        // Only with a "from" extra do the menu and reaction controls appear; otherwise both menu
        // and like are hidden and request_id stays at its default.
        if (getIntent().hasExtra("from")) {
            menu.setVisibility(View.VISIBLE);
            like.setVisibility(View.VISIBLE);
            videostatus = getIntent().getStringExtra("videostatus");
            request_id = getIntent().getStringExtra("request_id");
            videolike = getIntent().getBooleanExtra("videolike", false);
            videoreport = getIntent().getBooleanExtra("videorep", false);
            video_reaction = getIntent().getBooleanExtra("video_reaction", false);
            if (videolike) {
                unlike.setVisibility(View.GONE);
                like.setVisibility(View.VISIBLE);
            } else {
                unlike.setVisibility(View.VISIBLE);
                like.setVisibility(View.GONE);
            }
            if (video_reaction) {
                message.setVisibility(View.GONE);
            } else {
                message.setVisibility(View.VISIBLE);
            }
        } else {
            menu.setVisibility(View.GONE);
            like.setVisibility(View.GONE);
        }
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Converts the integer Wi‑Fi address into dotted text; sendreaction_webservice sends this
        // value.
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Unmutes the music stream on start, so the screen always opens with sound on and volup as
        // the shown icon.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        playerView = findViewById(R.id.video_view);
        if (getIntent().hasExtra("video")) {
            videourl = this.getIntent().getStringExtra("video");
        } else {
            // A fixed URL is used when no "video" extra is given, so buildMediaSource always gets
            // a parsable address.
            videourl = "https://www.ebookfrenzy.com/android_book/movie.mp4";
        }
        if (getIntent().hasExtra("videotype")) {
            // The thumbnail is read only together with "videotype"; initializePlayer loads it into
            // the thumbnail view.
            videotype = this.getIntent().getStringExtra("videotype");
            videothumbnail = getIntent().getStringExtra("videothumbnail");
        }
        menu.setOnClickListener(this);
        back.setOnClickListener(this);
        volup.setOnClickListener(this);
        volmute.setOnClickListener(this);
        like.setOnClickListener(this);
        unlike.setOnClickListener(this);
        message.setOnClickListener(this);
        reload.setOnClickListener(this);

        // For Arabic the progress bar is turned 180 degrees, so it fills in the right-to-left
        // direction.
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            progressbar.setRotation(180);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.reload:
                // After playback ends, the controller is hidden and reload shown; this restores
                // the controller and starts playing again from the start position set on end.
                playerView.setUseController(true);
                reload.setVisibility(View.GONE);
                player.setPlayWhenReady(true);
                break;
            case R.id.menu:
                // Playback pauses before each dialog opens, so the video does not run behind it;
                // the dialog can resume it through playvideo.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    }
                }
                // The dialog gets this activity as its callback for errors, notifications, detail
                // updates and recording/permission requests; the field keeps it so
                // onRequestPermissionsResult can start its download.
                video_optionsdialog = new Video_optionsdialog(Playvideo.this, videostatus, request_id, this, videourl, this, videoreport, this, this);
                video_optionsdialog.options_showdialog();

                break;
            case R.id.message:
                if (player != null) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    }
                }
                new Videoreactiondialoge(Playvideo.this, request_id, this, this, this).react__showdialog();
                break;
            // Tapping unlike sends a "like" reaction with notify status "on". It does nothing
            // unless a player exists, and on success the callback swaps the view to like.
            case R.id.unlike:
                if (player != null) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    }
                    sendreaction_webservice(view, "on", "like");
                }
                break;
            case R.id.volup:
                // Tapping the speaker icon mutes the shared music stream and swaps in the mute
                // icon. onResume re-mutes from that icon's visibility, and onPause unmutes the
                // stream again.
                if (player != null) {
                    volmute.setVisibility(View.VISIBLE);
                    volup.setVisibility(View.GONE);
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
                break;
            case R.id.volmute:
                if (player != null) {
                    volmute.setVisibility(View.GONE);
                    volup.setVisibility(View.VISIBLE);
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                break;
        }
    }

    @Override
    public void updatenotifications() {
        // Clears both permission-dialog flags, so a later denial can show the rationale dialog
        // again before the settings dialog.
        permissiondialoge = false;
        settings_permissiondialoge = false;
    }

    @Override
    public void showerror(String title, String message) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases the player after the superclass back handling, saving its position; onStop also
        // calls releasePlayer, but the null check makes the second call do nothing.
        releasePlayer();
    }

    @Override
    public void updaterequestdetail() {
        // The player is released before finish so its resources are freed at once rather than
        // waiting for onStop.
        releasePlayer();
        finish();
    }

    private void sendreaction_webservice(View view, String notifystatus, String reactionstatus) {
        // The reaction goes out with the stored user id, this request, the chosen reaction, an
        // empty fourth argument, the notify status and the device IP.
        Services.sendreaction(Playvideo.this, SharedPreferenceHelper.get("UserId"), request_id, reactionstatus, "", notifystatus, ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a LoginModel is treated as a network failure, and a
                // LoginModel with a false status shows its own message. Only success switches to
                // the like view and resumes playback.
                if (response instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) response;
                    if (loginModel.getStatus()) {
                        LoginModel list = (LoginModel) loginModel;
                        if (list != null) {
                            unlike.setVisibility(View.GONE);
                            like.setVisibility(View.VISIBLE);
                            if (player != null) {
                                player.setPlayWhenReady(true);
                            }
                        }
                    } else {
                        CheckValidations.geterror(Playvideo.this, loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Playvideo.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // The volume keys change the music stream with the system UI shown, then sync the
                // icons. Raising above 0 shows volup, and lowering to exactly 0 shows volmute.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                    volmute.setVisibility(View.GONE);
                    volup.setVisibility(View.VISIBLE);
                }
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    volmute.setVisibility(View.VISIBLE);
                    volup.setVisibility(View.GONE);
                }
                return true;

            default:
                // Any other key closes the player
                onBackPressed();
                return false;
        }
    }

    /**
     * Each call builds a fresh player, so it relies on releasePlayer having cleared the previous
     * one. The loading dialog shown here is hidden on the ready state, on end or on error.
     */
    private void initializePlayer() {
        reload.setVisibility(View.GONE);
        loading.showDialog();
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videourl));
        player.setPlayWhenReady(playWhenReady);
        // Seeks to the position saved by releasePlayer. For example, after pausing at 12000 ms in
        // window 0, the new player starts at 12000 ms rather than 0.
        player.seekTo(currentWindow, playbackPosition);
        // Loads the thumbnail downscaled to 10 by 10 pixels into the thumbnail view.
        Glide.with(this).load(videothumbnail).override(10, 10).into(thumbnail);
        player.prepare(mediaSource, false, false);
        // Registering this activity lets onPlayerStateChanged and onPlayerError hide the loading
        // dialog and handle the end of playback.
        player.addAnalyticsListener(this);
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Creates a progressive (single-file) source over a default data source that sends the
        // given user-agent string; it suits plain files like mp4, not adaptive streams.
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        initializePlayer();
        if (volmute.getVisibility() == View.VISIBLE) {
            audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unmutes the music stream on leaving, so a mute chosen here does not stay in force
        // outside the activity; onResume re-applies it.
        audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            // The state is captured before release because the player can't be queried afterwards;
            // nulling the field makes later calls no-ops and lets initializePlayer rebuild it.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        // 3 = ready, 4 = ended
        if (playbackState == 3) {
            loading.hideDialog();
        }
        if (playbackState == 4) {
            // At the end the player rewinds to 0, pauses, hides its controller and shows reload,
            // so the next play starts from the beginning.
            player.seekTo(0);
            reload.setVisibility(View.VISIBLE);
            playerView.setUseController(false);
            player.setPlayWhenReady(false);
            loading.hideDialog();

        }
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        // Only the loading dialog is dismissed on error; the player stays as it is.
        loading.hideDialog();
    }

    /**
     * Returns false after starting a request when any of the three permissions is missing; the
     * outcome then arrives in onRequestPermissionsResult. Below Android M it returns true without
     * checking, since runtime requests do not exist there.
     */
    public boolean CheckPermission() {
        String permissions[] = {
                INTERNET,
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkAllGrantedOrNot(permissions)) {
                requestPermissions(permissions, REQUEST_PERMISSION);
                return false;
            }
        }
        return true;
    }

    private boolean checkAllGrantedOrNot(String[] permissions) {
        // Checks every permission without stopping early and returns true only if all are granted;
        // an empty array would yield true.
        boolean allpermission = true;
        for (String perms : permissions) {
            if (!hasPermission(Playvideo.this, perms)) {
                allpermission = false;
            }
        }
        return allpermission;
    }

    public boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also covers the calling process, which for this activity's
        // own checks is the app itself.
        return ((context.checkCallingOrSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * video_optionsdialog is set only after the menu has been opened. permissionsgrated stays true
     * for the activity's lifetime, so this callback starts the download at most once per activity.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        if (permsRequestCode == REQUEST_PERMISSION) {
            // Each granted result rechecks all three permissions. The loop stops at the first
            // denial, and a rationale dialog is shown only if the system would still show a
            // rationale for a storage permission.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    String permissions1[] = {
                            INTERNET,
                            READ_EXTERNAL_STORAGE,
                            WRITE_EXTERNAL_STORAGE
                    };
                    if (!permissionsgrated) {
                        if (checkAllGrantedOrNot(permissions1)) {
                            permissionsgrated = true;
                            video_optionsdialog.download_video_webservice(videourl, "");
                        }
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Playvideo.this, READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(Playvideo.this, WRITE_EXTERNAL_STORAGE)) {
                        if (!permissiondialoge) {
                            permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission),
                                    getResources().getString(R.string.media_permissiondesc), getResources().getString(R.string.gotosettings));
                        } else {
                            if (!settings_permissiondialoge) {
                                settings_permissiondialoge = true;
                                permissions_msgdialog.showerror(getResources().getString(R.string.media_permission),
                                        getResources().getString(R.string.settings_permission), getResources().getString(R.string.gotosettings));
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void recordvideo() {
        // The returned boolean is ignored; when permissions are already granted this call starts
        // no download by itself.
        CheckPermission();
    }

    @Override
    public void playvideo() {
        // Restores the controller, hides reload and resumes playback; dialogs call this to
        // continue after pausing the video.
        if (player != null) {
            playerView.setUseController(true);
            reload.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
        }
    }

    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        // The layout direction follows the locale, so a right-to-left language mirrors the layout;
        // the configuration is then pushed to the resources again.
        config.setLayoutDirection(config.locale);
        config.setLocale(config.locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
