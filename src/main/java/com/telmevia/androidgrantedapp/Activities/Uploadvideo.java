/*
 * Previews a recorded video in a looping ExoPlayer and uploads it as a multipart form. onCreate
 * reads the file path, duration, request id, payment type and play URI from the intent, starts
 * playback and loads a tiny frame into the background. An upload tap releases the player and then
 * takes one of two routes by payment type: payment type 1 captures payment first, other types go
 * straight on; each route compresses large files before the upload. Upload progress flows from
 * ProgressRequestBody into a ProgressDialog, and a successful reply finishes the activity. The
 * player is released on pause, stop and back, and rebuilt on restart from the position saved in
 * fields.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Loading;
import com.telmevia.androidgrantedapp.Utils.ProgressRequestBody;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Deleteconfirmation_dialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.ImageUploadCallback;
import com.telmevia.androidgrantedapp.interfaces.Retrofit_apis;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own listener for clicks, player analytics, upload progress, error dialogs and
 * updatetabs, which leaves through onBackPressed.
 */
public class Uploadvideo extends AppCompatActivity implements View.OnClickListener, AnalyticsListener, ImageUploadCallback, MediaPlayer.OnInfoListener, Showerror, Updatetabs {
    @BindView(R.id.progress)
    ProgressBar progress;
    private static final String TAG = "Uploadvideo";
    SimpleExoPlayer player;
    @BindView(R.id.videoView1)
    PlayerView videoView;
    /**
     * Together with the next two fields, this is saved by releasePlayer and fed back into
     * initializePlayer, so a rebuilt player resumes at the same window, position and play state;
     * the first build starts at window 0, position 0, playing.
     */
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private boolean playWhenReady = true;
    String videourl = "";
    @BindView(R.id.uploadvideo)
    ImageView uploadvideo;
    @BindView(R.id.bgimage)
    ImageView bgimage;
    /**
     * Never reassigned here: the same action and empty decline reason go to both the payment
     * capture and the upload.
     */
    String action = "accept";
    String decline_reason = "";
    String ip_address = "";
    String video_duration = "";
    /**
     * 1 routes the upload through payment capture and the uoloadrecordedvideo endpoint; any other
     * value skips capture and uses uoloadrecordedvideo_ios.
     */
    int paymenttype = 0;
    String request_id = "";
    /**
     * The file actually uploaded: starts as the passed file, is repointed to the compression
     * output, and is reset to compressfile if compression fails or yields a tiny file.
     */
    File videofile = null;
    ProgressBar mProgress;
    String apistatus = "";
    @BindView(R.id.volup)
    ImageView volup;
    @BindView(R.id.volmute)
    ImageView volmute;
    /**
     * Original file path, kept as the compression source and as the fallback upload.
     */
    String compressfile = "";
    String videotype = "";
    Loading loading;
    Intent intent;
    String videolimit = "";
    Showerror showerror;
    /**
     * Set once payment or upload starts; onRestart then rebuilds the player paused.
     */
    boolean restartscreen = false;

    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_uploadvideo);
        ButterKnife.bind(this);
        showerror = this;
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // formatIpAddress turns the Wi-Fi connection's int address into dotted IPv4 text, sent
        // later as the ip field.
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Starts with the music stream unmuted so the preview is audible.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        this.intent = getIntent();
        loading = new Loading(this);
        videolimit = String.valueOf(intent.getIntExtra("videolimit", 0));
        videotype = intent.getStringExtra("video");
        compressfile = intent.getStringExtra("uploadfile");
        // The uploadfile extra must be present: new File(null) throws NullPointerException.
        videofile = new File(intent.getStringExtra("uploadfile"));
        video_duration = intent.getStringExtra("viddeoduration");
        request_id = intent.getStringExtra("requestid");
        paymenttype = intent.getIntExtra("paymenttype", 0);
        videourl = "https://www.ebookfrenzy.com/android_book/movie.mp4";

        back.setOnClickListener(this);
        volup.setOnClickListener(this);
        volmute.setOnClickListener(this);
        uploadvideo.setOnClickListener(this);
        Log.e(TAG, "onCreate11: " + videourl);
        Log.e(TAG, "onCreate11: " + intent.getStringExtra("video_playurl"));
        getthumbnail(Uri.parse(intent.getStringExtra("video_playurl")));
        if (intent.hasExtra("video_playurl")) {
            initializePlayer(Uri.parse(intent.getStringExtra("video_playurl")));
        }
    }

    private void getthumbnail(Uri parse) {
        // Glide decodes a frame at 10 by 10 pixels, so bgimage gets only a coarse colour backdrop
        // behind the player.
        Glide.with(this).asBitmap().load(parse).override(10, 10).into(bgimage);

    }

    private void initializePlayer(Uri parse) {
        // Stays up until onPlayerStateChanged sees STATE_READY.
        loading.showDialog();
        player = new SimpleExoPlayer.Builder(this).build();
        videoView.setPlayer(player);
        // REPEAT_MODE_ALL loops the preview until the player is released.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        MediaSource mediaSource = buildMediaSource(parse);
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // resetPosition false keeps the seek made above, so a rebuilt player resumes where
        // releasePlayer left it.
        player.prepare(mediaSource, false, false);
        // Registers this activity so onPlayerStateChanged can show and hide the loading dialog.
        player.addAnalyticsListener(this);

    }

    public boolean isTablet(Context context) {
        // Masks the size bits of screenLayout; 4 is the value of SCREENLAYOUT_SIZE_XLARGE.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    private MediaSource buildMediaSource(Uri uri) {
        // DefaultDataSourceFactory reads file, content and http URIs alike; the second argument is
        // the user agent string.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onRestart, which builds a new player.
        releasePlayer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back asks for confirmation here instead of leaving at once.
                Deleteconfirmation_dialog deleteDialog = new Deleteconfirmation_dialog(this, this);
                deleteDialog.showlogin(getResources().getString(R.string.cancel_video_con), "", getResources().getString(R.string.cancel), getResources().getString(R.string.yes));
                break;
            case R.id.uploadvideo:
                if (videoView != null) {
                    // Playback stops before upload; the position stays saved for onRestart.
                    releasePlayer();
                    // Integer division twice gives whole megabytes, truncated: 11,534,336 bytes →
                    // 11264 KB → 11, which is over 10 and compresses, while 10.9 MB truncates to
                    // 10 and uploads as is.
                    long kilobyte = videofile.length() / 1024;
                    Log.e(TAG, "onClick: " + paymenttype);
                    // Videos larger than 10 MB are compressed before upload
                    if (paymenttype == 1) {
                        if ((kilobyte / 1024) > 10) {
                            Log.e(TAG, "onClick: " + paymenttype);
                            // A non-empty type tells capturemoney to compress after the payment
                            // succeeds.
                            capturemoney("compress");
                        } else {
                            capturemoney("");
                        }

                    } else {
                        if ((kilobyte / 1024) > 10) {
                            compressvideo();
                        } else {
                            uploadfilewithprogress();
                        }
                    }
                }
                break;
            case R.id.volmute:
                // Taps act only while the video plays. A visible volmute icon means the stream is
                // muted: tapping it unmutes and swaps in volup, and tapping volup does the
                // reverse.
                if (player != null && player.isPlaying()) {
                    volmute.setVisibility(View.GONE);
                    volup.setVisibility(View.VISIBLE);
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                break;
            case R.id.volup:
                if (player != null && player.isPlaying()) {
                    volmute.setVisibility(View.VISIBLE);
                    volup.setVisibility(View.GONE);
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
                break;

            default:
                break;

        }
    }


    public String getVideoFilePath() {
        // Name is the current time to the second followed by grantedvideo.mp4, so two calls in the
        // same second yield the same path.
        return getAndroidMoviesFolder().getAbsolutePath() + "/" + new SimpleDateFormat("yyyyMM_dd_HHmmss").format(new Date()) + "grantedvideo.mp4";
    }

    public static File getAndroidMoviesFolder() {
        // Creates the public Movies directory if missing; the mkdirs result is not checked.
        File mediaStorageDir = new File("" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public static final String APP_DIR = "VideoCompressor";
    public static final String TEMP_DIR = "/Temp/";
    public static final String COMPRESSED_VIDEOS_DIR = "/Compressed Videos/";

    /**
     * Shows the loading dialog while a MediaPlayer buffers and hides it when rendering starts or
     * buffering ends; true marks those events handled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                loading.hideDialog();
                return true;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                loading.showDialog();
                return true;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                loading.hideDialog();
                return true;
        }


        return false;
    }

    @Override
    public void onBackPressed() {
        // Releasing before super saves the playback state first.
        releasePlayer();
        super.onBackPressed();
    }

    private void releasePlayer() {
        if (player != null) {
            // Saves play state and position for the next initializePlayer; nulling player makes
            // later calls from onPause, onStop or back harmless no-ops.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
    }


    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        // Only READY and BUFFERING change the loading dialog; ENDED is just logged.
        if (playbackState == Player.STATE_READY) {
            loading.hideDialog();
        }
        if (playbackState == Player.STATE_BUFFERING) {
            loading.showDialog();
        }
        if (playbackState == Player.STATE_ENDED){
            Log.e(TAG, "onPlayerStateChanged: " );
        }
    }

    @Override
    public void showerror(String type, String action) {
        // Only "goback" finishes the screen; the rejected-upload dialog passes it, while other
        // dialogs here pass an empty action and leave the screen open.
        if (action.equalsIgnoreCase("goback")) {
            finish();
        }
    }


    public void uploadfilewithprogress() {
        restartscreen = true;
        showprogressdialog();
        // Each form field is sent as its own text/plain part; the user id comes from shared
        // preferences.
        RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), SharedPreferenceHelper.get("UserId"));
        RequestBody bookingid = RequestBody.create(MediaType.parse("text/plain"), request_id);
        RequestBody action_text = RequestBody.create(MediaType.parse("text/plain"), action);
        RequestBody decline_reason_text = RequestBody.create(MediaType.parse("text/plain"), decline_reason);
        RequestBody ip = RequestBody.create(MediaType.parse("text/plain"), ip_address);
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), video_duration);
        // Given this activity as its ImageUploadCallback, so onProgressUpdate, onError and
        // onSuccess below drive the dialog.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(videofile, "video", this);
        MultipartBody.Part vFile = MultipartBody.Part.createFormData("video", videofile.getName(), progressRequestBody);
        // Long 300-second timeouts on a client built for this one upload allow for large video
        // bodies.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS).build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Services.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        Retrofit_apis getResponse = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> apistatuscall;
        // Payment type picks the endpoint; both take the same seven parts.
        if (paymenttype == 1) {
             apistatuscall = getResponse.uoloadrecordedvideo(userid, bookingid, action_text, decline_reason_text, ip, vFile, duration);
        } else {
            apistatuscall = getResponse.uoloadrecordedvideo_ios(userid, bookingid, action_text, decline_reason_text, ip, vFile, duration);

        }
        // Asynchronous; Retrofit on Android delivers onResponse and onFailure on the main thread,
        // so dialog and finish calls are made there.
        apistatuscall.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // An HTTP error status carries no body: it ends as a transport failure does.
                if (response.body() == null) {
                    progressDoalog.dismiss();
                    return;
                }
                Log.e(TAG, "onResponse: done" + response.body().getStatus());
                // Success closes the dialog and the screen; any exception from that is only
                // logged.
                if (response.body().getStatus()) {
                    try {
                        progressDoalog.dismiss();
                        finish();
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getMessage());
                    }
                } else {
                    // The server's message is shown with action "goback", so acknowledging it
                    // finishes the activity through showerror.
                    CheckValidations.geterror(Uploadvideo.this, response.body().getMessage(), showerror, getResources().getString(R.string.fail), "goback", getResources().getString(R.string.oktext));
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Log.e(TAG, "onResponse: fail" + t.getMessage());
                // A transport failure only closes the dialog; the screen stays open.
                progressDoalog.dismiss();
            }
        });
    }


    /**
     * Created in showprogressdialog, which uploadfilewithprogress calls before any progress
     * callback can arrive.
     */
    ProgressDialog progressDoalog;

    @Override
    public void onProgressUpdate(int percentage) {
        // Percentage is measured against the maximum of 100 set in showprogressdialog.
        progressDoalog.setProgress(percentage);
    }

    @Override
    public void onError(String error) {
        progressDoalog.dismiss();
    }

    @Override
    public void onSuccess(String success) {
        // Upload reported done by the request body also closes the screen, independent of the
        // server reply.
        finish();
    }

    public void showprogressdialog() {
        try {
            progressDoalog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            progressDoalog.setMax(100);
            progressDoalog.setMessage(getResources().getString(R.string.uploadtext));
            progressDoalog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Styles the layout's own ProgressBar, not the dialog.
            progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.circular));
            // Not cancelable, so only the code paths above can dismiss it.
            progressDoalog.setCancelable(false);
            progressDoalog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Polls until the upload is complete or its dialog is closed.
                        while (progressDoalog.isShowing() && progressDoalog.getProgress() < progressDoalog.getMax()) {
                            Thread.sleep(200);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            Log.e(TAG, "showprogressdialog: " + e.getMessage());
        }
    }

    public void compressvideo() {
        // Points videofile at a new timestamped Movies file before compression starts; the
        // fallbacks below repoint it.
        videofile = new File(getVideoFilePath());
        // Reads from compressfile, the original path, and writes to the new file.
        VideoCompress.compressVideoMedium(compressfile, videofile.getAbsolutePath(), new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.e(TAG, "onStart: ");
                loading.showDialog();
            }

            @Override
            public void onSuccess() {
                loading.hideDialog();
                // Output over 2 KB counts as a result; an empty or tiny file, say 0 bytes giving
                // 0, falls back to the original.
                if ((videofile.length()/1024)>2) {
                    uploadfilewithprogress();
                }else {
                    videofile=new File(compressfile);
                    uploadfilewithprogress();
                }

            }

            @Override
            public void onFail() {
                loading.hideDialog();
                // Failed compression still uploads, using the original file.
                videofile=new File(compressfile);
                uploadfilewithprogress();
            }

            @Override
            public void onProgress(float percent) {
                Log.e(TAG, "onStart: " + percent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
        // Releasing here saves the position used when onRestart rebuilds the player.
        releasePlayer();
        // The music stream is device-wide: a mute tapped here is undone while the screen is away.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the user's mute on return, since onPause unmuted the stream.
        if (volmute.getVisibility() == View.VISIBLE) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    public void capturemoney(String type) {
        restartscreen = true;
        // Uses the same user, request, action, decline reason and IP as the upload; compression or
        // upload starts only after the server reports success.
        Services.capturepayment(this, SharedPreferenceHelper.get("UserId"), request_id, action, decline_reason, ip_address, null, "", new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) response;
                    Log.e(TAG, "onResponse: " + new Gson().toJson(loginModel));
                    if (loginModel.getStatus()) {
                        if (loginModel != null) {
                            // The non-empty "compress" flag from onClick sends large files through
                            // compression first.
                            if (!type.isEmpty()) {
                                compressvideo();
                            } else {
                                uploadfilewithprogress();
                            }

                        }
                    } else {
                        // Shown with an empty action, so the screen stays open after the dialog.
                        CheckValidations.geterror(Uploadvideo.this, loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Uploadvideo.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the player at the saved position; once payment or upload has begun, it is held
        // paused.
        initializePlayer(Uri.parse(intent.getStringExtra("video_playurl")));
        if (restartscreen) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void updatetabs() {
        // Leaves the same way as a back press, so the player is released first.
        onBackPressed();
    }
}
