/*
 * Chooses the video and camera sizes for a portrait camera screen from the device's class and
 * physical size, then hands control to BaseCameraActivity. onCreate sets the layout, binds views
 * and calls onCreateActivity, then computes the screen diagonal in inches. It writes the inherited
 * videoWidth, videoHeight, cameraWidth and cameraHeight fields: one branch for tablets, and two
 * for phones split at 5.6 inches.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.BaseCameraActivity;

public class PortrateActivity extends BaseCameraActivity {

    private static final String TAG = "PortrateActivity";
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_portrate);
        ButterKnife.bind(this);
        onCreateActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int Height = metrics.heightPixels;
        int Width = metrics.widthPixels;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Pixel counts divided by dots per inch give the sides in inches. For example, 1080/400 =
        // 2.7 and 2160/400 = 5.4, so the diagonal is √(7.29+29.16) ≈ 6.04.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        Log.e("debug", "Screen inches : " + screenInches);

        if (!isTablet(this)) {
            // Phones above 5.6 inches get a fixed 640x1280 video and a 640x420 camera size.
            // Smaller phones record at the screen's own pixel size with a 720x1280 camera size.
            if (screenInches > 5.6) {
                videoWidth = 640;
                videoHeight = 1280;
                cameraWidth = 640;
                cameraHeight = 420;
            } else {
                videoWidth = Width;
                videoHeight = Height;
                cameraWidth = 720;
                cameraHeight = 1280;
            }
        } else {
            videoWidth = 640;
            videoHeight = 480;
            cameraWidth = 720;
            cameraHeight = 1280;
        }
    }

    public boolean isTablet(Context context) {
        // Masks out the screen-size bits and treats the device as a tablet when they equal 4 or
        // the large size class; normal and small screens count as phones.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    @Override
    public void onBackPressed() {
        // Hides the progress indicator before the superclass closes the activity.
        hideprogerss();
        super.onBackPressed();
        Log.e(TAG, "onBackPressed: ");
    }
}
