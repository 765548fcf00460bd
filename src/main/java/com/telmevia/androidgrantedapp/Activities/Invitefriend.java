/*
 * Shows the user's invite link, asks the server for one only when none is stored under
 * "invitelink" in shared preferences, and lets the user share it through the system share sheet.
 * onCreate sets up the screen from the stored link. onClick routes the back, share and generate
 * taps. genratelinkwebservice stores the link the server returns and shows the share controls. The
 * "invitelink" preference is the state these steps share: once it is non-empty, generate taps send
 * no further request.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.Genratelinkmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

/**
 * Implements Showerror so the activity can pass itself as the error handler to the
 * CheckValidations dialogs.
 */
public class Invitefriend extends AppCompatActivity implements View.OnClickListener, Showerror {
    Networkhandling networkhandling;
    Showerror showerror;
    @BindView(R.id.save) TextView save;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.linkimg) CardView linkimg;
    @BindView(R.id.genratelinklayut) LinearLayout genratelinklayut;
    @BindView(R.id.linktext) TextView linktext;
    @BindView(R.id.shretext) TextView shretext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriend);
        ButterKnife.bind(this);
        networkhandling = new Networkhandling(this);
        // Kept in a field so the anonymous callback in genratelinkwebservice can pass the activity
        // as its Showerror without a cast.
        showerror=this;
        save.setVisibility(View.GONE);
        back.setOnClickListener(this);
        genratelinklayut.setOnClickListener(this);
        linkimg.setOnClickListener(this);
        // An empty stored link means none has been generated yet. In that case the generate layout
        // is enabled and the share card and hint stay hidden. Any stored value is shown at once
        // and the generate layout is disabled.
        if (!SharedPreferenceHelper.get("invitelink").isEmpty()){
            linktext.setText(SharedPreferenceHelper.get("invitelink"));
            genratelinklayut.setEnabled(false);
            linkimg.setVisibility(View.VISIBLE);
            shretext.setVisibility(View.VISIBLE);
        }else {
            genratelinklayut.setEnabled(true);
            linkimg.setVisibility(View.GONE);
            shretext.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.linkimg:
                sharelink();
                break;
            case R.id.genratelinklayut:
                // The network check comes first, so an offline tap always shows the no-connection
                // dialog, even when a link is already stored.
                if (networkhandling.isNetworkAvailable()) {
                    // A second guard against a repeat request: after a successful call in this
                    // session the layout is still enabled, but the stored link is now non-empty,
                    // so further taps do nothing.
                    if (SharedPreferenceHelper.get("invitelink").isEmpty()) {
                        genratelinkwebservice();
                    }
                }else CheckValidations.geterror(this,getResources().getString(R.string.noconnection),showerror,getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext));
                break;
        }
    }

    @Override
    public void showerror(String errormsg, String title) {

    }
    /**
     * Shares the link read from preferences, not the text shown in linktext, as plain text with
     * the invite subject, through a chooser.
     */
    private void sharelink() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String shareBody = SharedPreferenceHelper.get("invitelink");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.invitefrnd));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.choose_sharing)));
    }
    public void genratelinkwebservice()
    {
        // Sends the stored "UserId" to the server. The result reaches this callback as an untyped
        // Object, so it is checked by type first.
        Services.genratelink(this, SharedPreferenceHelper.get("UserId"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a Genratelinkmodel is shown as a network error.
                if (response instanceof Genratelinkmodel){
                    Genratelinkmodel genratelinkmodel=(Genratelinkmodel)response;
                    if (genratelinkmodel.getStatus()) {
                        if (genratelinkmodel!=null){
                            // Saved before the views are updated, so reopening the screen shows
                            // the link through the non-empty branch in onCreate.
                            SharedPreferenceHelper.save("invitelink",genratelinkmodel.getData().getLink());
                            linkimg.setVisibility(View.VISIBLE);
                            shretext.setVisibility(View.VISIBLE);
                            linktext.setText(genratelinkmodel.getData().getLink());
                        }else{
                            shretext.setVisibility(View.GONE);
                            linkimg.setVisibility(View.GONE);
                        }

                    }else { CheckValidations.geterror(Invitefriend.this, genratelinkmodel.getMessage(),showerror, getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext)); }

                }else CheckValidations.geterror(Invitefriend.this,getResources().getString(R.string.networkerror),showerror,getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext));
            }
        });

    }
}
