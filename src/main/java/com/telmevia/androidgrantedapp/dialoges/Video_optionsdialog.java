/*
 * Shows a bottom sheet of actions for one video request. Each action closes the sheet, then runs a
 * download, a hand-off to the report dialog or a visibility change. The dismiss listener resumes
 * playback through Play_pausevideo unless resumeondismiss was cleared. A download takes two steps:
 * Services.videodownload returns the file link, then savevideo streams that link to a file on a
 * worker thread and posts the outcome to the main thread. A visibility change goes through
 * Services.videopublic_private and refreshes the caller on success.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Models.Downloadmodel;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Loading;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Play_pausevideo;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * The options of a played video: download, report (until it has been reported) and make public or
 * private (when videostatus is "public" or "private"). Closing it resumes the video, except when
 * the report dialog takes over, which resumes it itself.
 */
public class Video_optionsdialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "Video_optionsdialog";
    Dialog dialog;
    Context context;
    TextView download, report, publicprivate, cancel;
    /**
     * After the constructor, videostatus is never null. "public" or "private", in any case,
     * decides the toggle.
     */
    String videostatus, request_id, videourl;
    String ip_address = "";
    /**
     * True when the video has already been reported, in which case the report row is hidden.
     */
    boolean videoreport;
    /**
     * Cleared only by the report option, so every other close resumes the video.
     */
    boolean resumeondismiss = true;
    Updatevideosdetail updatevideosdetail;
    Showerror showerror;
    Play_pausevideo play_pausevideo;
    Videorecordingcall videorecordingcall;

    public Video_optionsdialog(Context context, String videostatus, String request_id, Updatevideosdetail updatevideosdetail, String videourl, Showerror showerror, boolean videoreport, Play_pausevideo play_pausevideo, Videorecordingcall videorecordingcall) {
        super(context);
        this.dialog = new Dialog(context);
        this.context = context;
        // A null status becomes "", so the equalsIgnoreCase checks below cannot throw and the
        // toggle is hidden.
        this.videostatus = videostatus == null ? "" : videostatus;
        this.request_id = request_id;
        this.updatevideosdetail = updatevideosdetail;
        this.videourl = videourl;
        this.showerror = showerror;
        this.videoreport = videoreport;
        this.play_pausevideo = play_pausevideo;
        this.videorecordingcall = videorecordingcall;

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the gravity and the animation change.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wmlp);
        dialog.setContentView(R.layout.videooptions_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // A tap outside closes this sheet, which also resumes the video.
        dialog.setCanceledOnTouchOutside(true);

        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        download = dialog.findViewById(R.id.download);
        report = dialog.findViewById(R.id.report);
        publicprivate = dialog.findViewById(R.id.publicprivate);
        cancel = dialog.findViewById(R.id.cancel);
        download.setOnClickListener(this);
        report.setOnClickListener(this);
        publicprivate.setOnClickListener(this);
        cancel.setOnClickListener(this);

        report.setVisibility(videoreport ? View.GONE : View.VISIBLE);
        if (this.videostatus.equalsIgnoreCase("public")) {
            // A public video offers going private and a private one offers going public, so the
            // label names the target state.
            publicprivate.setText(R.string.only_private);
            publicprivate.setVisibility(View.VISIBLE);
        } else if (this.videostatus.equalsIgnoreCase("private")) {
            publicprivate.setText(R.string.only_public);
            publicprivate.setVisibility(View.VISIBLE);
        } else {
            publicprivate.setVisibility(View.GONE);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (resumeondismiss) {
                    play_pausevideo.playvideo();
                }
            }
        });
    }

    public void options_showdialog() {
        dialog.show();
    }

    public void options_hidedialog() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download:
                // Closing first fires the dismiss listener, so the video resumes while the
                // download or the permission request goes on.
                options_hidedialog();
                // Without the storage permissions the caller asks for them and starts the download
                // itself once they are granted.
                if (context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    download_video_webservice(videourl, "");
                } else {
                    videorecordingcall.recordvideo();
                }
                break;
            case R.id.report:
                // The report dialog resumes the video when it closes.
                resumeondismiss = false;
                options_hidedialog();
                // Builds a new report dialog on each tap and gives it play_pausevideo so it can
                // resume playback later.
                new Reportvideodialog(context, request_id, updatevideosdetail, showerror, play_pausevideo).react__showdialog();
                break;
            case R.id.publicprivate:
                options_hidedialog();
                // Sends the opposite of the current status: public gives "set_private" and private
                // gives "set_public".
                makepublic_private_webservice(videostatus.equalsIgnoreCase("public") ? "set_private" : "set_public");
                break;
            case R.id.cancel:
                options_hidedialog();
                break;
        }
    }

    /**
     * On success the caller reloads the request, as the request list does after the same call.
     */
    private void makepublic_private_webservice(String action) {
        Services.videopublic_private(context, SharedPreferenceHelper.get("UserId"), "", request_id, action, ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a LoginModel is reported as a network error.
                if (response instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) response;
                    if (loginModel.getStatus()) {
                        // Only success refreshes the caller. A refused change shows the server's
                        // message instead.
                        updatevideosdetail.updaterequestdetail();
                    } else {
                        CheckValidations.getadaptererror(context, loginModel.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                    }
                } else {
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
                }
            }
        });
    }

    /**
     * Asks the server for the video's download link, then saves the file in the app's Movies
     * folder on the device under the link's last path segment. The caller passes "" as filename.
     */
    public void download_video_webservice(String url, String filename) {
        // Sends the video address and the saved language preference. The answer carries the link
        // that savevideo fetches.
        Services.videodownload(context, url, SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Downloadmodel) {
                    Downloadmodel downloadmodel = (Downloadmodel) response;
                    if (downloadmodel.getStatus()) {
                        // Only a positive status leads to the file fetch.
                        savevideo(downloadmodel.getData().getLink());
                    } else {
                        CheckValidations.getadaptererror(context, downloadmodel.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                    }
                } else {
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
                }
            }
        });
    }

    /**
     * Fetches link on a background thread and reports on the main thread.
     */
    private void savevideo(String link) {
        // The file is named after the link's last path segment, so ".../videos/abc.mp4?x=1" gives
        // "abc.mp4". An existing file with that name is overwritten.
        final File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), Uri.parse(link).getLastPathSegment());
        // The loading dialog is shown on the calling thread and hidden in the posted runnable.
        final Loading loading = new Loading(context);
        loading.showDialog();
        // Uses a Handler on the main looper so the outcome can touch views from the worker thread.
        final Handler mainhandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    Request request = new Request.Builder().url(link).build();
                    // try-with-resources closes the response, and the inner block closes the file
                    // sink, even when writing fails.
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        // A response outside the 2xx range writes no file and leaves saved false.
                        if (response.isSuccessful()) {
                            try (BufferedSink out = Okio.buffer(Okio.sink(target))) {
                                // writeAll streams the body in segments, so the whole video is
                                // never held in memory at once.
                                out.writeAll(response.body().source());
                            }
                            saved = true;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "savevideo: " + e.getMessage());
                    // Removes any partial file left by the failed transfer.
                    target.delete();
                }
                // Copied to a final local so the posted runnable can read it.
                final boolean done = saved;
                mainhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loading dialog is hidden first, whatever the outcome.
                        loading.hideDialog();
                        if (done) {
                            CheckValidations.getadaptererror(context, context.getResources().getString(R.string.videodownloaded), showerror, context.getResources().getString(R.string.success), "");
                        } else {
                            CheckValidations.getadaptererror(context, context.getResources().getString(R.string.downloadfailed), showerror, context.getResources().getString(R.string.fail), "");
                        }
                    }
                });
            }
        }).start();
    }
}
