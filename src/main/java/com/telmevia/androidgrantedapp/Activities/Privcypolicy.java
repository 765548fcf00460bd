/*
 * Screen that fetches a policy document from the terms web service and shows its HTML title and
 * body with clickable links. onCreate binds the views, hides the save button, wires back and fires
 * the request. The callback either fills the two text views or shows an error dialog through
 * CheckValidations with this activity as the listener, and that listener's showerror does nothing.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.Termsandprivacymodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

public class Privcypolicy extends AppCompatActivity implements View.OnClickListener, Showerror {

    Showerror showerror;

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privcypolicy);
        ButterKnife.bind(this);
        showerror = this;
        save.setVisibility(View.GONE);
        back.setOnClickListener(this);
        getterms_webservices();
    }

    private void getterms_webservices() {

        // Requests document type "2" in the stored preferred language.
        Services.gettermsandcondition(Privcypolicy.this, "2", SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Termsandprivacymodel) {
                    Termsandprivacymodel termsandprivacymodel = (Termsandprivacymodel) response;
                    if (termsandprivacymodel.getStatus()) {
                        if (termsandprivacymodel != null) {
                            // LinkMovementMethod makes the anchors in the HTML clickable; it is
                            // set on both views before their text is set.
                            text.setMovementMethod(LinkMovementMethod.getInstance());
                            text.setText(Html.fromHtml(termsandprivacymodel.getData().getContent()));
                            title.setMovementMethod(LinkMovementMethod.getInstance());
                            title.setText(Html.fromHtml(termsandprivacymodel.getData().getTitle()));

                        }
                    } else {
                        CheckValidations.geterror(Privcypolicy.this, termsandprivacymodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    // A response of any other type is reported as a network error.
                    CheckValidations.geterror(Privcypolicy.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));

                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }

    }

    /**
     * Dialog results need no handling on this screen, so the callback is empty.
     */
    @Override
    public void showerror(String status, String type) {

    }
}
