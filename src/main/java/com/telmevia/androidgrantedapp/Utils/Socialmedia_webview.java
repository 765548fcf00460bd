package com.telmevia.androidgrantedapp.Utils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telmevia.androidgrantedapp.R;

/**
 * In-app browser for a celebrity's social page when its app is not installed. It opens the
 * "link_url" extra (a full https address); links it follows stay inside. Back closes it.
 */
public class Socialmedia_webview extends AppCompatActivity implements View.OnClickListener {
    ImageView back;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialmedia_webview);
        back = findViewById(R.id.back);
        webview = findViewById(R.id.webview);
        back.setOnClickListener(this);
        // The social sites render with JavaScript.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("link_url"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }
}
