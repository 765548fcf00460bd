/*
 * Runs Instagram's token-in-redirect OAuth flow in a WebView inside this dialog and hands back the
 * token. The constructor only reads the redirect address, while instagram_showdialog builds the
 * content, sets the WebView client, loads the authorize page and shows the dialog. Both navigation
 * callbacks pass each address to checkredirect, which parses the token and closes the dialog.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.AuthenticationListener;

/**
 * Shows Instagram's OAuth page for Welcome, Login and Signup. When the page sends the browser to
 * the redirect address, the access token it carries goes to AuthenticationListener.onTokenReceived
 * ("" when it carries none) and the dialog closes.
 */
public class Instagramlogindialog extends Dialog {

    Context context;
    AuthenticationListener authenticationListener;
    WebView webview;
    /**
     * Compared as a prefix against every address the WebView visits.
     */
    String redirect_url = "";

    public Instagramlogindialog(Context context, AuthenticationListener authenticationListener) {
        super(context);
        this.context = context;
        this.authenticationListener = authenticationListener;
        this.redirect_url = context.getString(R.string.instagram_redirect_uri);
    }

    public void instagram_showdialog() {
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instagramlogin_dialog);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for the redirect stops the WebView from loading it.
                return checkredirect(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The redirect is also checked on page start. The isShowing test keeps the token
                // from being delivered twice.
                checkredirect(url);
            }
        });
        // response_type=token puts the token in the redirect's fragment. The redirect address is
        // URL-encoded because it is a query value.
        webview.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=" + context.getString(R.string.instagram_client_id)
                + "&redirect_uri=" + Uri.encode(redirect_url) + "&response_type=token");
        show();
    }

    /**
     * The redirect carries "#access_token=...". Returns true when it was handled.
     */
    private boolean checkredirect(String url) {
        // After dismiss, isShowing is false, so a second callback for the same redirect returns
        // false without calling the listener.
        if (!url.startsWith(redirect_url) || !isShowing()) {
            return false;
        }
        String token = "";
        if (url.contains("access_token=")) {
            // For example, ".../#access_token=abc123&x=1" gives "abc123&x=1" here and "abc123"
            // after the cut at the &.
            token = url.substring(url.indexOf("access_token=") + "access_token=".length());
        }
        if (token.contains("&")) {
            token = token.substring(0, token.indexOf("&"));
        }
        // The dialog closes before the listener runs.
        dismiss();
        authenticationListener.onTokenReceived(token);
        return true;
    }
}
