package com.telmevia.androidgrantedapp.Utils;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telmevia.androidgrantedapp.Activities.Uploadvideo;
import com.telmevia.androidgrantedapp.Models.Uploadbestvideomodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Records a video with the device camera (android.hardware.Camera and MediaRecorder) for the
 * "video" extra of the screen that started it:
 * "recordvideo" (a request's answer) goes on to Uploadvideo; "bestvideo" and "profilevideo" are
 * uploaded through Services.uploadvideo and handed back with RESULT_OK ("videotype", "id",
 * "thumbnail", and for the profile video "thumbnailimg", "height", "width").
 * The recording lasts at most "videolimit" seconds and at least "video_time_limit_min" (both
 * String extras). The recorder writes getExternalFilesDir(Environment.DIRECTORY_MOVIES)/(video
 * extra).mp4, held in videofile.
 * The subclass sets its layout (wrap_view, frontcam, close, recordbtn, timer), calls
 * onCreateActivity(), then sets the sizes below, which are read when the camera opens in onResume.
 */
public abstract class BaseCameraActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback, Showerror {
    private static final String TAG = "BaseCameraActivity";
    /**
     * Seconds allowed when the "videolimit" extra is missing or not a number.
     */
    private static final int DEFAULT_VIDEO_LIMIT = 60;

    protected int videoWidth = 720;
    protected int videoHeight = 1280;
    protected int cameraWidth = 720;
    protected int cameraHeight = 1280;

    FrameLayout wrap_view;
    ImageView frontcam, close, recordbtn;
    TextView timer;
    SurfaceHolder surfaceHolder;
    boolean surfaceready = false;
    Camera camera;
    MediaRecorder mediaRecorder;
    /**
     * Rotation that turns the sensor's picture upright in the recorded file.
     */
    int recordorientation = 90;
    boolean frontfacing = false;
    boolean recording = false;
    /**
     * Whole seconds recorded so far, counted by CountUpTimer.
     */
    int seconds = 0;
    CountUpTimer countUpTimer;
    String videotype = "";
    String requestid;
    int paymenttype = 0;
    int videolimit;
    int videolimit_min;
    public File videofile;
    Showerror showerror;

    /**
     * Reads the extras, finds the views and puts the camera preview into wrap_view.
     */
    public void onCreateActivity() {
        showerror = this;
        Intent intent = getIntent();
        videotype = intent.getStringExtra("video") != null ? intent.getStringExtra("video") : "";
        requestid = intent.getStringExtra("requestid");
        paymenttype = intent.getIntExtra("paymenttype", 0);
        videolimit = toseconds(intent.getStringExtra("videolimit"), DEFAULT_VIDEO_LIMIT);
        videolimit_min = toseconds(intent.getStringExtra("video_time_limit_min"), 0);
        videofile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), (videotype.isEmpty() ? "video" : videotype) + ".mp4");

        wrap_view = findViewById(R.id.wrap_view);
        frontcam = findViewById(R.id.frontcam);
        close = findViewById(R.id.close);
        recordbtn = findViewById(R.id.recordbtn);
        timer = findViewById(R.id.timer);
        SurfaceView surfaceView = new SurfaceView(this);
        wrap_view.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        frontcam.setOnClickListener(this);
        close.setOnClickListener(this);
        recordbtn.setOnClickListener(this);
        settimer(0);
    }

    /**
     * The limits arrive as text such as "60". A missing or non-numeric value gives the default.
     */
    private int toseconds(String value, int defaultvalue) {
        if (value == null) {
            return defaultvalue;
        }
        try {
            int number = (int) Double.parseDouble(value.trim());
            return number > 0 ? number : defaultvalue;
        } catch (NumberFormatException e) {
            return defaultvalue;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        opencamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stoprecording(false);
        releasecamera();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.frontcam:
                // The lens cannot change while recording.
                if (!recording) {
                    frontfacing = !frontfacing;
                    releasecamera();
                    opencamera();
                }
                break;
            case R.id.recordbtn:
                if (!recording) {
                    startrecording();
                } else if (seconds < videolimit_min) {
                    CheckValidations.showerror(v, getResources().getString(R.string.record_minimum, videolimit_min));
                } else {
                    stoprecording(true);
                }
                break;
        }
    }

    /**
     * Stops the timer and any recording in progress without keeping it. PortrateActivity calls it
     * when the user leaves.
     */
    public void hideprogerss() {
        stoprecording(false);
    }

    /**
     * Opens the camera that faces the chosen way (the first camera when none reports that
     * facing) and starts its preview once the surface exists.
     */
    private void opencamera() {
        int facing = frontfacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int cameraid = 0;
        int displayorientation = 90;
        recordorientation = 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraid = i;
                // The screen stays upright, so only the sensor's own turn counts. The front
                // preview is mirrored.
                recordorientation = info.orientation;
                displayorientation = frontfacing ? (360 - info.orientation) % 360 : info.orientation;
                break;
            }
        }
        try {
            camera = Camera.open(cameraid);
            camera.setDisplayOrientation(displayorientation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = nearestsize(parameters.getSupportedPreviewSizes(), cameraWidth, cameraHeight);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "opencamera: " + e.getMessage());
            if (camera != null) {
                camera.release();
            }
            camera = null;
            return;
        }
        startpreview();
    }

    private void startpreview() {
        if (camera != null && surfaceready) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                Log.e(TAG, "startpreview: " + e.getMessage());
            }
        }
    }

    private void releasecamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The camera's sizes are landscape. Picks the one whose area is closest to width x height;
     * null when the camera lists none.
     */
    private Camera.Size nearestsize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        if (sizes != null) {
            int wanted = width * height;
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width * size.height - wanted) < Math.abs(best.width * best.height - wanted)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void startrecording() {
        if (camera == null) {
            failed(getResources().getString(R.string.video_record_failed));
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> videosizes = parameters.getSupportedVideoSizes() != null ? parameters.getSupportedVideoSizes() : parameters.getSupportedPreviewSizes();
            Camera.Size size = nearestsize(videosizes, videoWidth, videoHeight);
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (size != null) {
                mediaRecorder.setVideoSize(size.width, size.height);
            } else {
                mediaRecorder.setVideoSize(Math.max(videoWidth, videoHeight), Math.min(videoWidth, videoHeight));
            }
            mediaRecorder.setVideoEncodingBitRate(3000000);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setOrientationHint(recordorientation);
            mediaRecorder.setOutputFile(videofile.getAbsolutePath());
            if (surfaceready) {
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startrecording: " + e.getMessage());
            releaserecorder();
            failed(getResources().getString(R.string.video_record_failed));
            return;
        }
        recording = true;
        seconds = 0;
        recordbtn.setSelected(true);
        // Counts up to the limit, and the recording stops itself there.
        countUpTimer = new CountUpTimer(videolimit * 1000L) {
            @Override
            public void onTick(int second) {
                seconds = second;
                settimer(second);
            }

            @Override
            public void onFinish() {
                seconds = videolimit;
                settimer(videolimit);
                stoprecording(true);
            }
        };
        countUpTimer.start();
    }

    /**
     * Ends the recording. With keep, a file that was written goes on to videorecorded(); without
     * it, the clip is dropped.
     */
    private void stoprecording(boolean keep) {
        if (!recording) {
            return;
        }
        recording = false;
        if (countUpTimer != null) {
            countUpTimer.cancel();
        }
        recordbtn.setSelected(false);
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing valid was recorded.
            recorded = false;
        }
        releaserecorder();
        if (!keep) {
            settimer(0);
            return;
        }
        if (recorded && videofile.length() > 0) {
            videorecorded();
        } else {
            failed(getResources().getString(R.string.video_record_failed));
        }
    }

    private void releaserecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    private void settimer(int second) {
        timer.setText(String.format(Locale.ENGLISH, "%02d:%02d / %02d:%02d", second / 60, second % 60, videolimit / 60, videolimit % 60));
    }

    /**
     * A request's video goes to Uploadvideo to be checked and sent; a timeline video is uploaded
     * here.
     */
    private void videorecorded() {
        if (videotype.equalsIgnoreCase("recordvideo")) {
            Intent intent = new Intent(this, Uploadvideo.class);
            intent.putExtra("video", videotype);
            intent.putExtra("uploadfile", videofile.getAbsolutePath());
            intent.putExtra("viddeoduration", String.valueOf(seconds));
            intent.putExtra("requestid", requestid);
            intent.putExtra("paymenttype", paymenttype);
            // Uploadvideo reads the limit with getIntExtra, while the screens that start this one
            // put it as text: it goes on as a number.
            intent.putExtra("videolimit", videolimit);
            intent.putExtra("video_playurl", Uri.fromFile(videofile).toString());
            startActivity(intent);
            finish();
        } else {
            uploadvideo_webservice();
        }
    }

    /**
     * The best video's "thumbnail" is the server's picture. The profile video's "thumbnail" is the
     * clip itself, which the caller plays, with the server's picture as "thumbnailimg".
     */
    public void uploadvideo_webservice() {
        Services.uploadvideo(this, SharedPreferenceHelper.get("UserId"), String.valueOf(seconds), videofile, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Uploadbestvideomodel) {
                    Uploadbestvideomodel uploadbestvideomodel = (Uploadbestvideomodel) response;
                    if (uploadbestvideomodel.getStatus()) {
                        Intent data = new Intent();
                        data.putExtra("videotype", videotype);
                        data.putExtra("id", uploadbestvideomodel.getData().getId());
                        if (videotype.equalsIgnoreCase("bestvideo")) {
                            data.putExtra("thumbnail", uploadbestvideomodel.getData().getVideoThumbnail());
                        } else {
                            data.putExtra("thumbnail", Uri.fromFile(videofile).toString());
                            data.putExtra("thumbnailimg", uploadbestvideomodel.getData().getVideoThumbnail());
                            data.putExtra("height", String.valueOf(videoHeight));
                            data.putExtra("width", String.valueOf(videoWidth));
                        }
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        failed(uploadbestvideomodel.getMessage());
                    }
                } else {
                    failed(getResources().getString(R.string.networkerror));
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceready = true;
        startpreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceready = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Sets the timer back to zero and shows the failure; the user can record again.
     */
    private void failed(String message) {
        settimer(0);
        CheckValidations.geterror(this, message, showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
    }

    /**
     * Failures only inform; the user can record again.
     */
    @Override
    public void showerror(String status, String type) {

    }
}
