/*
 * Shows a confirmation screen. Both the back arrow and the done button leave it through
 * onBackPressed, which returns to the activity beneath it on the back stack.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.R;

public class Fogorconfirmation extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.donelayout)
    RelativeLayout donelayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fogorconfirmation);
        // Runs after setContentView so both views exist; the listener calls that follow need the
        // fields this fills in.
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        donelayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back:
                onBackPressed();
                break;
            // Done does the same as back; it does not start another screen.
            case R.id.donelayout:
                onBackPressed();
                break;
        }
    }
}
