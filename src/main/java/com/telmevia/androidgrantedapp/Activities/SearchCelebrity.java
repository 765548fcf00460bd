/*
 * Shows the activity_search_celebrity layout and finishes when its back arrow is tapped.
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
 * A search screen that nothing starts: the search itself runs inside Customer_Homefragment. Back
 * finishes.
 */
public class SearchCelebrity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_celebrity);
        ButterKnife.bind(this);
        // The binding above must run first, or back would still be null here. This activity is the
        // only listener, and onClick handles only the back id.
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
