/*
 * Shows the activity_recordvideo layout and finishes when its close button is tapped; onCreate
 * binds the views and makes the activity the close button's listener.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.R;

/**
 * The older camera screen that PortrateActivity replaced. Nothing starts it: close finishes.
 */
public class Recordvideo extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.frontcam)
    ImageView frontcam;
    @BindView(R.id.close)
    ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordvideo);
        ButterKnife.bind(this);
        // Only close gets this listener, so onClick handles that id alone and a tap on frontcam
        // does nothing.
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            finish();
        }
    }
}
